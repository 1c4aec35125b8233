// Stand-in for the app's backend (its real services are not reachable here): makes the placeholder
// media the stand-in serves -- solid-colour PNGs, short solid-colour videos and music through
// Debian's ffmpeg, and a minimal Lottie animation matching a creative's json data.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Media {
    /** Part of the media cache key: change it when the generated media change. */
    static final String VERSION = "1";
    private static final int FPS = 30;
    private static final int FRAMES = 60;

    private Media() {
    }

    static void make(Path out, JsonObject spec) throws IOException, InterruptedException {
        if (Files.exists(out)) {
            return;
        }
        Path tmp = out.resolveSibling(out.getFileName() + ".part" + ProcessHandle.current().pid());
        String name = out.getFileName().toString();
        if (name.endsWith(".png")) {
            Files.write(tmp, png(spec.get("w").getAsInt(), spec.get("h").getAsInt(), spec.get("color").getAsString(),
                    spec.has("shape") && spec.get("shape").getAsString().equals("circle")));
        } else if (name.endsWith(".mp4")) {
            String color = spec.get("color").getAsString().replace("#", "0x");
            ffmpeg(tmp, "mp4", "-f", "lavfi", "-i", "color=c=" + color + ":s=" + spec.get("w").getAsInt() + "x"
                            + spec.get("h").getAsInt() + ":d=" + spec.get("seconds").getAsInt() + ":r=" + FPS,
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p");
        } else {
            ffmpeg(tmp, "mp3", "-f", "lavfi", "-i", "sine=frequency=" + spec.get("freq").getAsInt() + ":duration="
                    + spec.get("seconds").getAsInt(), "-c:a", "libmp3lame", "-q:a", "6");
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static void write(Path out, String text) throws IOException {
        Path tmp = out.resolveSibling(out.getFileName() + ".part" + ProcessHandle.current().pid());
        Files.writeString(tmp, text);
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static byte[] png(int w, int h, String color, boolean circle) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color));
        if (circle) {
            g.fillOval(0, 0, w, h);
        } else {
            g.fillRect(0, 0, w, h);
        }
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    private static void ffmpeg(Path out, String format, String... args) throws IOException, InterruptedException {
        List<String> cmd = new java.util.ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(List.of(args));
        cmd.addAll(List.of("-f", format, out.toString()));
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            System.err.println("[stand-in backend] ffmpeg is missing; serving an empty " + format + " placeholder");
            Files.write(out, new byte[0]);
            return;
        }
        if (p.waitFor() != 0) {
            throw new IOException("ffmpeg failed for " + out);
        }
    }

    /**
     * A 1080x1920 animation: a solid "Background" layer (the string_data colour target), one image
     * layer per image_data entry (asset id = image_name, an embedded solid PNG of its size) and one
     * text layer per text_data entry (if any) whose name and text are its creative_key.
     */
    static String lottie(JsonObject creative) throws IOException {
        JsonArray assets = new JsonArray();
        JsonArray layers = new JsonArray();
        Set<String> fonts = new LinkedHashSet<>();
        JsonArray texts = creative.has("text_data") ? creative.getAsJsonArray("text_data") : new JsonArray();
        for (int i = 0; i < texts.size(); i++) {
            JsonObject t = texts.get(i).getAsJsonObject();
            String font = fontFamily(t.get("creative_font").getAsString());
            fonts.add(font);
            JsonObject layer = layer(layers.size() + 1, 5, t.get("creative_key").getAsString(), 540, 1450 + i * 160, 0, 0, false);
            JsonObject doc = JsonParser.parseString("{\"s\":72,\"j\":2,\"tr\":0,\"lh\":86,\"ls\":0,\"fc\":[1,1,1]}")
                    .getAsJsonObject();
            doc.addProperty("f", font);
            doc.addProperty("t", t.get("creative_key").getAsString());
            JsonObject keyframe = new JsonObject();
            keyframe.add("s", doc);
            keyframe.addProperty("t", 0);
            JsonObject text = JsonParser.parseString("{\"d\":{\"k\":[]},\"p\":{},\"m\":{\"g\":1,\"a\":{\"a\":0,\"k\":[0,0]}},\"a\":[]}")
                    .getAsJsonObject();
            text.getAsJsonObject("d").getAsJsonArray("k").add(keyframe);
            layer.add("t", text);
            layers.add(layer);
        }
        JsonArray images = creative.getAsJsonArray("image_data");
        int photo = 0;
        for (JsonElement e : images) {
            JsonObject d = e.getAsJsonObject();
            String id = d.get("image_name").getAsString();
            int w = d.get("width").getAsInt();
            int h = d.get("height").getAsInt();
            JsonObject asset = new JsonObject();
            asset.addProperty("id", id);
            asset.addProperty("w", w);
            asset.addProperty("h", h);
            asset.addProperty("u", "");
            asset.addProperty("p", "data:image/png;base64,"
                    + Base64.getEncoder().encodeToString(png(w, h, photo % 2 == 0 ? "#90A4AE" : "#B0BEC5", false)));
            asset.addProperty("e", 1);
            assets.add(asset);
            boolean logo = id.equals(creative.has("logo_name") ? creative.get("logo_name").getAsString() : "image_0");
            int x = logo ? 140 : 270 + (photo % 2) * 540;
            int y = logo ? 140 : 820 + (photo / 2) * 200;
            JsonObject layer = layer(layers.size() + 1, 2, id, x, y, w / 2, h / 2, !logo);
            layer.addProperty("refId", id);
            layers.add(layer);
            if (!logo) {
                photo++;
            }
        }
        JsonObject bg = layer(layers.size() + 1, 1, "Background", 540, 960, 540, 960, false);
        bg.addProperty("sc", "#3F51B5");
        bg.addProperty("sw", 1080);
        bg.addProperty("sh", 1920);
        layers.add(bg);

        JsonArray fontList = new JsonArray();
        for (String f : fonts) {
            JsonObject font = new JsonObject();
            font.addProperty("fName", f);
            font.addProperty("fFamily", f);
            font.addProperty("fStyle", "Regular");
            font.addProperty("ascent", 75);
            fontList.add(font);
        }
        JsonObject root = new JsonObject();
        root.addProperty("v", "5.7.4");
        root.addProperty("fr", FPS);
        root.addProperty("ip", 0);
        root.addProperty("op", FRAMES);
        root.addProperty("w", 1080);
        root.addProperty("h", 1920);
        root.addProperty("nm", "creative");
        root.addProperty("ddd", 0);
        root.add("assets", assets);
        JsonObject fontsObj = new JsonObject();
        fontsObj.add("list", fontList);
        root.add("fonts", fontsObj);
        root.add("layers", layers);
        root.add("markers", new JsonArray());
        return root.toString();
    }

    /** Lottie's font loader opens assets/fonts/FAMILY.ttf, so the family is the asset's base name. */
    private static String fontFamily(String file) {
        return file.endsWith(".ttf") ? file.substring(0, file.length() - 4) : file;
    }

    private static JsonObject layer(int ind, int type, String name, int x, int y, int ax, int ay, boolean pulse) {
        String scale = pulse
                ? "{\"a\":1,\"k\":[{\"i\":{\"x\":0.5,\"y\":1},\"o\":{\"x\":0.5,\"y\":0},\"t\":0,\"s\":[95,95,100]},"
                + "{\"t\":" + FRAMES + ",\"s\":[105,105,100]}]}"
                : "{\"a\":0,\"k\":[100,100,100]}";
        JsonObject layer = JsonParser.parseString("{\"ddd\":0,\"ind\":" + ind + ",\"ty\":" + type + ",\"sr\":1,"
                + "\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[" + x + "," + y + ",0]},"
                + "\"a\":{\"a\":0,\"k\":[" + ax + "," + ay + ",0]},\"s\":" + scale + "},"
                + "\"ao\":0,\"ip\":0,\"op\":" + FRAMES + ",\"st\":0,\"bm\":0}").getAsJsonObject();
        layer.addProperty("nm", name);
        return layer;
    }

    static String hash(byte[] data, String version) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
            md.update(version.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            byte[] d = md.digest(data);
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                s.append(String.format("%02x", d[i]));
            }
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
