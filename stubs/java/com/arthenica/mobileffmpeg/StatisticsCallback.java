// Stand-in for mobile-ffmpeg's StatisticsCallback (not served by the registry), written for this app.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
