/*
 * Supplies the sniper rifle data for GunScreen: the picture folder and three arrays of eleven
 * entries, read at the same position. All three arrays, and the folder's file order, must stay
 * aligned.
 */
package com.dortenex.softdrug.gunsounds;

/**
 * Shows the one sniper rifle chosen by the "position" extra (0 to 10), in the order of
 * SnipperRiflesCategory's names.
 */
public class SniperRifles extends GunScreen {

    public SniperRifles() {
        // The name at position 7 starts with a space and is shown that way, as GunScreensTest
        // expects, while its page path has no leading space.
        super("sniperRifles_imgs",
                new String[]{"U.S Army M110", "Barrett 50 cal", "Barrett XM109", "DELIJE SEVER",
                        "Dragunov", "Intervention", "L96A1", " M2010 Riffle", "Mk 14", "Steyr HS",
                        "WA 2000"},
                new int[]{R.raw.m110, R.raw.barrett_50cal, R.raw.barrett_xm109,
                        R.raw.delije_sever, R.raw.dragunov, R.raw.intervention, R.raw.l96a1,
                        R.raw.m2010, R.raw.mk_14, R.raw.steyr_hs, R.raw.wa_2000},
                new String[]{"sniperRifles/U.S Army M110.html", "sniperRifles/Barrett 50 cal.html",
                        "sniperRifles/Barrett XM109.html", "sniperRifles/DELIJE SEVER.html",
                        "sniperRifles/Dragunov.html", "sniperRifles/Intervention.html",
                        "sniperRifles/L96A1.html", "sniperRifles/M2010 Riffle.html",
                        "sniperRifles/Mk 14.html", "sniperRifles/Steyr HS.html",
                        "sniperRifles/WA 2000.html"});
    }
}
