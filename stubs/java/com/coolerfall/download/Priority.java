// Stand-in for coolerfall's Android-Http-Download-Manager (not served by the registry), written for this app.
package com.coolerfall.download;

public enum Priority {
    HIGH
}
