/*
 * Supplies the hand gun data that GunScreen displays. The constructor passes the picture folder
 * and three parallel arrays, and GunScreen's onCreate reads names, sounds and pages at one shared
 * position. The arrays must therefore keep one order and length, and the files in handGuns_imgs
 * must list in that same order, because pics[i] is filled from the i-th file.
 */
package com.dortenex.softdrug.gunsounds;

/**
 * Shows the one hand gun chosen by the "position" extra (0 to 15), in the order of
 * HandGunCategory's names.
 */
public class HandGuns extends GunScreen {

    public HandGuns() {
        // Page paths are written out rather than built from the names, so renaming a gun means
        // changing both arrays.
        super("handGuns_imgs",
                new String[]{"44 Magnum", "Amt Hardballer", "Beretta 92", "Beretta Cheetah",
                        "Browning High Power", "CZ 75", "Desert Eagle", "Glock 19", "JLT 500",
                        "Kel Parm30", "M1911", "M9 C02", "Ruger SR9", "Tauru PT92", "Usp 45",
                        "Webley Premier"},
                new int[]{R.raw.magnum_44, R.raw.amt_hardballer, R.raw.beretta_92,
                        R.raw.beretta_cheetah, R.raw.browning_high_power, R.raw.cz_75,
                        R.raw.desert_eagle, R.raw.glock_19, R.raw.jlt_500, R.raw.kel_parm30,
                        R.raw.m1911, R.raw.m9_c02, R.raw.ruger_sr9, R.raw.tauru_pt92, R.raw.usp_45,
                        R.raw.webley_premier},
                new String[]{"handGuns/44 Magnum.html", "handGuns/Amt Hardballer.html",
                        "handGuns/Beretta 92.html", "handGuns/Beretta Cheetah.html",
                        "handGuns/Browning High Power.html", "handGuns/CZ 75.html",
                        "handGuns/Desert Eagle.html", "handGuns/Glock 19.html",
                        "handGuns/JLT 500.html", "handGuns/Kel Parm30.html", "handGuns/M1911.html",
                        "handGuns/M9 C02.html", "handGuns/Ruger SR9.html",
                        "handGuns/Tauru PT92.html", "handGuns/Usp 45.html",
                        "handGuns/Webley Premier.html"});
    }
}
