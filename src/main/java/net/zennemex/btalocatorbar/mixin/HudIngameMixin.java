/*
 * Draws a locator bar near the bottom of the screen in multiplayer, with one tinted dot per other
 * player within 60 degrees of where the local player faces. The dot's position shows direction and
 * its texture shows distance. Each frame after the HUD overlay, it loads saved colors once, gives
 * every listed player a color, saves any new picks, and then draws the bar and the dots. Colors
 * persist in a properties file keyed by server address and username, so a player keeps the same
 * color on the same server.
 */
package net.zennemex.btalocatorbar.mixin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.zennemex.btalocatorbar.BtalocatorbarClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.ScaledResolution;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.render.texture.Texture;
import net.minecraft.core.entity.player.Player;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HudIngame.class, remap = false)
public class HudIngameMixin {

    private static final String BAR_TEXTURE = "/assets/btalocatorbar/textures/gui/bar_background.png";
    /**
     * Indexed by distance tier: index 3 is drawn for the nearest players and index 0 for the
     * farthest.
     */
    private static final String[] DOT_TEXTURES = {
            "/assets/btalocatorbar/textures/gui/default_0.png",
            "/assets/btalocatorbar/textures/gui/default_1.png",
            "/assets/btalocatorbar/textures/gui/default_2.png",
            "/assets/btalocatorbar/textures/gui/default_3.png",
    };

    private static final int BAR_WIDTH = 182;
    private static final int BAR_HEIGHT = 5;
    private static final int DOT_SIZE = 9;

    /**
     * Horizontal distances between these two bounds are split into four equal 11.25-block bands
     * for the dot tiers.
     */
    private static final double MIN_DISTANCE = 5.0;
    private static final double MAX_DISTANCE = 50.0;

    // Vibrant, highly-distinct colors for up to 16 players.
    // 0: red         5: cyan      10: pink       15: teal
    // 1: orange      6: azure     11: brown
    // 2: yellow      7: blue      12: white
    // 3: lime green  8: purple    13: gray
    // 4: dark green  9: magenta   14: gold
    private static final float[][] PLAYER_COLORS = {
            {1.0f, 0.2f, 0.2f}, {1.0f, 0.6f, 0.0f}, {1.0f, 1.0f, 0.2f}, {0.2f, 1.0f, 0.2f},
            {0.0f, 0.5f, 0.0f}, {0.0f, 1.0f, 1.0f}, {0.2f, 0.6f, 1.0f}, {0.2f, 0.2f, 1.0f},
            {0.6f, 0.2f, 1.0f}, {1.0f, 0.2f, 1.0f}, {1.0f, 0.4f, 0.7f}, {0.5f, 0.3f, 0.1f},
            {1.0f, 1.0f, 1.0f}, {0.5f, 0.5f, 0.5f}, {1.0f, 0.85f, 0.0f}, {0.0f, 0.7f, 0.7f}
    };

    /**
     * Maps each username in the current world list to an index into PLAYER_COLORS.
     */
    private Map<String, Integer> playerColors = new HashMap<>();
    /**
     * Persistent assignments, keyed as "serverKey|username", with the color index stored as a
     * decimal string.
     */
    private Properties savedColors = new Properties();
    private File configFile;
    private boolean configLoaded = false;
    private boolean configDirty = false;
    /**
     * Replaced by host:port when the config first loads.
     */
    private String serverKey = "singleplayer";

    /**
     * Loads the texture and initializes it if it has not been generated yet. It then binds it so
     * the next draw uses it.
     */
    private void ensureTexture(Minecraft mc, String path) {
        Texture tex = mc.textureManager.loadTexture(path);
        if (!tex.isGenerated()) tex.init();
        tex.bind();
    }

    /**
     * Converts the setting to pixels as a fraction of one eighth of the screen height; raw 0.1
     * with height 240 gives 3.
     */
    private int getScreenPadding(Minecraft mc, int screenHeight) {
        float raw = mc.gameSettings.screenPadding.get();
        return (int)(raw * screenHeight / 8.0f);
    }

    /**
     * Runs at TAIL, after the rest of the overlay has drawn, and does nothing outside multiplayer.
     */
    @Inject(method = "renderGameOverlay(FZII)V", at = @At("TAIL"))
    private void onRenderGameOverlay(float partialTicks, boolean flag, int mouseX, int mouseY, CallbackInfo ci) {
        Minecraft mc = Minecraft.getMinecraft();
        if (!mc.isMultiplayerWorld()) return;

        ScaledResolution res = mc.resolution;
        int screenWidth = res.getScaledWidthScreenCoords();
        int screenHeight = res.getScaledHeightScreenCoords();

        renderPlayerDots(mc, screenWidth, screenHeight);
    }

    private void loadConfig(Minecraft mc) {
        // Set first so that a missing or unreadable file is not retried every frame.
        configLoaded = true;
        MinecraftServerAccessor acc = (MinecraftServerAccessor)(Object)mc;
        serverKey = acc.getServerName() + ":" + acc.getServerPort();
        try {
            File dir = new File(mc.getMinecraftDir(), "config");
            configFile = new File(dir, "btalocatorbar.properties");
            if (configFile.exists()) {
                try (FileInputStream in = new FileInputStream(configFile)) {
                    // A missing file leaves savedColors empty, so every player gets a fresh
                    // least-used color.
                    savedColors.load(in);
                }
            }
        } catch (IOException ignored) {
        }
    }

    private void saveConfig() {
        if (!configDirty || configFile == null) return;
        try {
            // FileOutputStream does not create parent directories, so the config directory is
            // created first.
            configFile.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(configFile)) {
                savedColors.store(out, "BTA Locator Bar player color assignments");
            }
            // Cleared only after a successful store, so a failed write keeps the flag set and the
            // next frame tries again.
            configDirty = false;
        } catch (IOException ignored) {
        }
    }

    /**
     * Keeps playerColors in step with the first count entries of players. It drops names no longer
     * listed, then gives each new name its saved color or the least-used one. Afterwards every
     * listed username has an entry, which renderPlayerDots relies on when it unboxes the lookup.
     */
    private void assignColors(List<Player> players, int count) {
        // Remove stale entries for players who left
        playerColors.keySet().removeIf(name -> {
            for (int i = 0; i < count; i++) {
                if (players.get(i).username.equals(name)) return false;
            }
            return true;
        });

        // Count how many players currently use each color
        int[] usage = new int[PLAYER_COLORS.length];
        // Usage counts spread colors evenly; with 17 fresh players, exactly one color is shared.
        for (int c : playerColors.values()) usage[c]++;

        // Assign colors to any players who don't have one yet
        for (int i = 0; i < count; i++) {
            String name = players.get(i).username;
            if (playerColors.containsKey(name)) continue;

            String propKey = serverKey + "|" + name;
            String saved = savedColors.getProperty(propKey);
            if (saved != null) {
                int c = Integer.parseInt(saved);
                // A saved index outside the table is ignored. The player then gets a fresh pick,
                // which overwrites the saved entry.
                if (c >= 0 && c < PLAYER_COLORS.length) {
                    playerColors.put(name, c);
                    usage[c]++;
                    continue;
                }
            }

            // Pick the least-used color
            int best = 0;
            // The pick moves only on a strictly smaller count, so ties go to the lowest index;
            // with nobody assigned, the first three players get red, orange and yellow.
            for (int c = 1; c < PLAYER_COLORS.length; c++) {
                if (usage[c] < usage[best]) best = c;
            }
            playerColors.put(name, best);
            usage[best]++;
            // Only fresh picks are written and marked dirty; reusing a saved color leaves the file
            // unchanged.
            savedColors.setProperty(propKey, Integer.toString(best));
            configDirty = true;
        }
    }

    private void renderPlayerDots(Minecraft mc, int screenWidth, int screenHeight) {
        if (mc.currentWorld == null || mc.thePlayer == null) return;
        if (!mc.gameSettings.immersiveMode.drawOverlays()) return;

        if (!configLoaded) loadConfig(mc);

        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        int barX = (screenWidth - BAR_WIDTH) / 2;
        int screenPad = getScreenPadding(mc, screenHeight);
        // Sits 32 pixels above the bottom, raised by the screen padding and by barPadding: height
        // 240, padding 3 and barPadding 2 give 203. A negative barPadding lowers the bar.
        int barY = screenHeight - 32 - screenPad - BtalocatorbarClient.barPadding.value;

        // The mixin runs as part of HudIngame, which the cast through Object treats as a Gui to
        // reach drawGuiTexture.
        Gui gui = (Gui)(Object)this;
        ensureTexture(mc, BAR_TEXTURE);
        gui.drawGuiTexture(mc.textureManager, barX, barY, BAR_WIDTH, BAR_HEIGHT, BAR_TEXTURE);

        List<Player> players = mc.currentWorld.players;
        int count = players.size();
        assignColors(players, count);
        if (configDirty) saveConfig();

        PlayerLocal thePlayer = mc.thePlayer;
        float localYRot = thePlayer.yRot;

        double range = MAX_DISTANCE - MIN_DISTANCE;
        for (int i = 0; i < count; i++) {
            Player target = players.get(i);
            // Skips the local player, players who are removed, dead or dying, and sneaking
            // players, so sneaking hides a player from the bar.
            if (target == thePlayer || target.removed || !target.isAlive() ||
                    target.deathTime > 0 || target.getHealth() <= 0 || target.isSneaking()) {
                continue;
            }

            double dx = target.x - thePlayer.x;
            double dz = target.z - thePlayer.z;
            double distance = Math.sqrt(dx * dx + dz * dz);

            // atan2 measures from the +x axis; subtracting 90 degrees puts the angle on the same
            // scale as yRot.
            double angleToTarget = Math.toDegrees(Math.atan2(dz, dx)) - 90.0;
            // Wraps the difference into [-180, 180): angleToTarget 0 with yRot 30 gives (-30 % 360
            // + 540) % 360 - 180 = -30.
            double relativeAngle = ((angleToTarget - localYRot) % 360.0 + 540.0) % 360.0 - 180.0;

            if (relativeAngle < -60 || relativeAngle > 60) continue;

            double normalized = relativeAngle / 60.0;
            // Maps -60..60 degrees onto the bar width; -30 gives normalized -0.5 and dotX = barX +
            // (int)(0.5 * 182 / 2) = barX + 45.
            int dotX = barX + (int)((normalized + 1.0) * BAR_WIDTH / 2.0);

            if (dotX < barX) dotX = barX;
            if (dotX > barX + BAR_WIDTH) dotX = barX + BAR_WIDTH;

            // A distance of 30 gives (int)(25 / 11.25) = 2, so tier 1. Anything past 50 clamps to
            // 3 and draws tier 0.
            int rawTier = (int)((distance - MIN_DISTANCE) / (range / 4.0));
            if (rawTier < 0) rawTier = 0;
            if (rawTier > 3) rawTier = 3;
            int tier = 3 - rawTier;

            // Always present, because assignColors ran on the same list this frame.
            int colorIdx = playerColors.get(target.username);
            float[] color = PLAYER_COLORS[colorIdx];

            // Tints the dot with the player's color; the reset afterwards keeps the tint out of
            // later HUD drawing.
            GL11.glColor4f(color[0], color[1], color[2], 1.0f);
            ensureTexture(mc, DOT_TEXTURES[tier]);
            // Integer halves place the 9-pixel dot at dotX - 4 and barY - 2, centred on the bar's
            // middle row.
            gui.drawGuiTexture(mc.textureManager, dotX - DOT_SIZE / 2, barY + BAR_HEIGHT / 2 - DOT_SIZE / 2, DOT_SIZE, DOT_SIZE, DOT_TEXTURES[tier]);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }

    }
}
