/*
 * Supplies the launcher data for GunScreen: a picture folder and three arrays of twelve entries
 * each, read at one shared position, so all of them must keep the same order.
 */
package com.dortenex.softdrug.gunsounds;

/**
 * Shows the one launcher chosen by the "position" extra (0 to 11), in the order of
 * LaunchersCategory's names.
 */
public class Launchers extends GunScreen {

    public Launchers() {
        // Names are shown exactly as written, trailing space included as in "AT4 ", while that
        // gun's page path "launchers/AT4.html" has none; the paths do not depend on the names.
        super("launchers_imgs",
                new String[]{"AT4 ", "Bazooka M20", "Carl M3", "FGM-148 Javelin", "LAW 79",
                        "M136 AT4", "M-203", "M-319", "M79 Launche", "M 41", "RPG-7",
                        "Stinger FIM-92"},
                new int[]{R.raw.at4, R.raw.bazooka_m20, R.raw.carl_m3, R.raw.fgm148_javelin,
                        R.raw.law_79, R.raw.m136_at4, R.raw.m203, R.raw.m319, R.raw.m79_launcher,
                        R.raw.m41, R.raw.rpg_7, R.raw.stinger_fim92},
                new String[]{"launchers/AT4.html", "launchers/Bazooka M20.html",
                        "launchers/Carl M3.html", "launchers/FGM-148 Javelin.html",
                        "launchers/LAW 79.html", "launchers/M136 AT4.html", "launchers/M-203.html",
                        "launchers/M-319.html", "launchers/M79 Launche.html", "launchers/M 41.html",
                        "launchers/RPG-7.html", "launchers/Stinger FIM-92.html"});
    }
}
