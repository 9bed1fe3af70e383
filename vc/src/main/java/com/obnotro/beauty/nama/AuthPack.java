package com.obnotro.beauty.nama;

import java.security.MessageDigest;

public class AuthPack {

    // Rebuilds the auth data byte by byte: each position takes the first value in its range
    // whose SHA-1 prefix of the whole buffer matches the expected number.
    public static byte[] A() {
        // The length is fixed at 1157 bytes, and every hash is taken over the whole array. Bytes
        // not yet set are still zero while earlier positions are being searched, so changing the
        // length changes every digest and no loop would find its match.
        byte[] digestBlock = new byte[1157];

        // i is the write position. It advances by exactly one after each loop, so the loops must
        // stay in this order: each expected number was computed with all earlier bytes already in
        // place and all later bytes still zero.
        int i;
        i = 0;
        // Each loop tries the values in its half-open range in ascending order and keeps the first
        // one whose hash matches. If none matches, the byte is left at the last value tried, which
        // is the range's upper bound minus one, and the fill carries on without any error.
        for (int value = 35; value < 54; value++) {
            // The int-to-byte cast keeps the low eight bits. Ranges with negative bounds, such as
            // -53 to -44, therefore produce bytes with the high bit set, and every value used
            // stays within -128 to 127.
            digestBlock[i] =(byte) value;
            // The check compares only the first 32 bits of SHA-1. A wrong candidate could match by
            // chance, but the search always stops at the first match, so the result is
            // deterministic for a given table.
            if (sha1_32(digestBlock) == 1632639554)
                break;
        }
        i++;
        for (int value = 46; value < 70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 850593686)
                break;
        }
        i++;
        for (int value = 15; value < 28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 255787765)
                break;
        }
        i++;
        for (int value = -53; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -395228906)
                break;
        }
        i++;
        for (int value = 68; value < 78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2092098315)
                break;
        }
        i++;
        for (int value = -109; value < -100; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 626788499)
                break;
        }
        i++;
        for (int value = -121; value < -102; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -992982850)
                break;
        }
        i++;
        for (int value = 42; value < 67; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1560742977)
                break;
        }
        i++;
        for (int value = 1; value < 25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -973545993)
                break;
        }
        i++;
        for (int value = 73; value < 96; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1982856104)
                break;
        }
        i++;
        for (int value = -103; value < -95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -102032853)
                break;
        }
        i++;
        for (int value = -114; value < -91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2090363565)
                break;
        }
        i++;
        for (int value = 4; value < 17; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1720473800)
                break;
        }
        i++;
        for (int value = -68; value < -53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1816411828)
                break;
        }
        i++;
        for (int value = 6; value < 27; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1435671077)
                break;
        }
        i++;
        for (int value = -7; value < 7; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1245774152)
                break;
        }
        i++;
        for (int value = 51; value < 55; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 704809030)
                break;
        }
        i++;
        for (int value = -42; value < -17; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1740532652)
                break;
        }
        i++;
        for (int value = -88; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2140691162)
                break;
        }
        i++;
        for (int value = 29; value < 36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1732616517)
                break;
        }
        i++;
        for (int value = -40; value < -24; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1892249191)
                break;
        }
        i++;
        for (int value = 8; value < 18; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -965188228)
                break;
        }
        i++;
        for (int value = -71; value < -62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1078373490)
                break;
        }
        i++;
        for (int value = 55; value < 63; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 50000473)
                break;
        }
        i++;
        for (int value = -13; value < 9; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2019618317)
                break;
        }
        i++;
        for (int value = -128; value < -117; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1978485062)
                break;
        }
        i++;
        for (int value = 116; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 41405123)
                break;
        }
        i++;
        for (int value = 25; value < 36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1780630438)
                break;
        }
        i++;
        for (int value = 86; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1731499049)
                break;
        }
        i++;
        for (int value = 9; value < 22; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1603259806)
                break;
        }
        i++;
        for (int value = -67; value < -59; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -344413925)
                break;
        }
        i++;
        for (int value = -65; value < -60; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 924178750)
                break;
        }
        i++;
        for (int value = 108; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2004632911)
                break;
        }
        i++;
        for (int value = -127; value < -103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1510121413)
                break;
        }
        i++;
        for (int value = -62; value < -47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1222489226)
                break;
        }
        i++;
        for (int value = -105; value < -99; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1390620860)
                break;
        }
        i++;
        for (int value = -61; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 984578141)
                break;
        }
        i++;
        for (int value = 44; value < 67; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1965019633)
                break;
        }
        i++;
        for (int value = 18; value < 43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -833146699)
                break;
        }
        i++;
        for (int value = 5; value < 27; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1973559982)
                break;
        }
        i++;
        for (int value = -93; value < -76; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -806470763)
                break;
        }
        i++;
        for (int value = -31; value < -10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -99593699)
                break;
        }
        i++;
        for (int value = 71; value < 78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 374965935)
                break;
        }
        i++;
        for (int value = -121; value < -103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -748257810)
                break;
        }
        i++;
        for (int value = 57; value < 82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -756482217)
                break;
        }
        i++;
        for (int value = 108; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -268409677)
                break;
        }
        i++;
        for (int value = -42; value < -29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 620131059)
                break;
        }
        i++;
        for (int value = -128; value < -105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -575255803)
                break;
        }
        i++;
        for (int value = -24; value < -16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 322015799)
                break;
        }
        i++;
        for (int value = 122; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 410567904)
                break;
        }
        i++;
        for (int value = -100; value < -87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 437057783)
                break;
        }
        i++;
        for (int value = 13; value < 28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -819990762)
                break;
        }
        i++;
        for (int value = -9; value < 4; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -504025372)
                break;
        }
        i++;
        for (int value = 11; value < 32; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1385179181)
                break;
        }
        i++;
        for (int value = 123; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -476764236)
                break;
        }
        i++;
        for (int value = -81; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1727370328)
                break;
        }
        i++;
        for (int value = 20; value < 36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -485459054)
                break;
        }
        i++;
        for (int value = 77; value < 94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1965100835)
                break;
        }
        i++;
        for (int value = 71; value < 90; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1580206460)
                break;
        }
        i++;
        for (int value = -20; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1601077802)
                break;
        }
        i++;
        for (int value = 40; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 240683872)
                break;
        }
        i++;
        for (int value = 77; value < 96; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 477569977)
                break;
        }
        i++;
        for (int value = -1; value < 16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -551814215)
                break;
        }
        i++;
        for (int value = 44; value < 60; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -595141773)
                break;
        }
        i++;
        for (int value = 44; value < 64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -656490937)
                break;
        }
        i++;
        for (int value = 89; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 614453796)
                break;
        }
        i++;
        for (int value = -56; value < -46; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1257425455)
                break;
        }
        i++;
        for (int value = -5; value < 8; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1310646725)
                break;
        }
        i++;
        for (int value = 80; value < 97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1113307932)
                break;
        }
        i++;
        for (int value = 17; value < 41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1045399709)
                break;
        }
        i++;
        for (int value = 19; value < 35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1478446756)
                break;
        }
        i++;
        for (int value = -105; value < -91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -237506372)
                break;
        }
        i++;
        for (int value = -88; value < -82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1190400999)
                break;
        }
        i++;
        for (int value = 2; value < 26; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1401094182)
                break;
        }
        i++;
        for (int value = -118; value < -96; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -378854943)
                break;
        }
        i++;
        for (int value = -2; value < 23; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2097089341)
                break;
        }
        i++;
        for (int value = 6; value < 28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1637631271)
                break;
        }
        i++;
        for (int value = -110; value < -91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1865212941)
                break;
        }
        i++;
        for (int value = 36; value < 41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -837274944)
                break;
        }
        i++;
        for (int value = 7; value < 25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 559749889)
                break;
        }
        i++;
        for (int value = 114; value < 124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -102594144)
                break;
        }
        i++;
        for (int value = -47; value < -38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 821693501)
                break;
        }
        i++;
        for (int value = 21; value < 39; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1823714906)
                break;
        }
        i++;
        for (int value = 85; value < 114; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 12338710)
                break;
        }
        i++;
        for (int value = -66; value < -61; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2099976880)
                break;
        }
        i++;
        for (int value = -6; value < 3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1209069025)
                break;
        }
        i++;
        for (int value = 99; value < 113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -331324263)
                break;
        }
        i++;
        for (int value = -6; value < 24; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 93531107)
                break;
        }
        i++;
        for (int value = -17; value < -9; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1541542992)
                break;
        }
        i++;
        for (int value = -96; value < -79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -994241851)
                break;
        }
        i++;
        for (int value = -111; value < -99; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2070086799)
                break;
        }
        i++;
        for (int value = -126; value < -99; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2056395371)
                break;
        }
        i++;
        for (int value = -63; value < -36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 413820892)
                break;
        }
        i++;
        for (int value = 7; value < 29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 341766257)
                break;
        }
        i++;
        for (int value = -20; value < -18; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1438869501)
                break;
        }
        i++;
        for (int value = 123; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 610941321)
                break;
        }
        i++;
        for (int value = 120; value < 125; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1718929011)
                break;
        }
        i++;
        for (int value = -128; value < -111; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1252502365)
                break;
        }
        i++;
        for (int value = 93; value < 104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 177880328)
                break;
        }
        i++;
        for (int value = 111; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 25978910)
                break;
        }
        i++;
        for (int value = 109; value < 121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1602622599)
                break;
        }
        i++;
        for (int value = -41; value < -29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2059730877)
                break;
        }
        i++;
        for (int value = 82; value < 106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 419969902)
                break;
        }
        i++;
        for (int value = 97; value < 118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -365022398)
                break;
        }
        i++;
        for (int value = 82; value < 91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1263989995)
                break;
        }
        i++;
        for (int value = -128; value < -119; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2138912114)
                break;
        }
        i++;
        for (int value = -31; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -322373519)
                break;
        }
        i++;
        for (int value = 119; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2022479652)
                break;
        }
        i++;
        for (int value = -46; value < -29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1772341895)
                break;
        }
        i++;
        for (int value = -115; value < -105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1731190517)
                break;
        }
        i++;
        for (int value = -16; value < 12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 230837826)
                break;
        }
        i++;
        for (int value = 25; value < 38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 399400068)
                break;
        }
        i++;
        for (int value = -83; value < -69; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1476431594)
                break;
        }
        i++;
        for (int value = -37; value < -24; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1398035869)
                break;
        }
        i++;
        for (int value = 22; value < 37; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -668907201)
                break;
        }
        i++;
        for (int value = -55; value < -37; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -204795131)
                break;
        }
        i++;
        for (int value = -81; value < -61; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 200545924)
                break;
        }
        i++;
        for (int value = 17; value < 42; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1291537989)
                break;
        }
        i++;
        for (int value = -110; value < -98; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1938478145)
                break;
        }
        i++;
        for (int value = 115; value < 124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 441183417)
                break;
        }
        i++;
        for (int value = -86; value < -71; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 697956414)
                break;
        }
        i++;
        for (int value = 51; value < 70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -596365840)
                break;
        }
        i++;
        for (int value = 34; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2054365317)
                break;
        }
        i++;
        for (int value = 70; value < 84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1721352444)
                break;
        }
        i++;
        for (int value = 100; value < 108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1867316041)
                break;
        }
        i++;
        for (int value = -61; value < -41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -427845825)
                break;
        }
        i++;
        for (int value = -55; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1027905099)
                break;
        }
        i++;
        for (int value = 99; value < 116; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2136254372)
                break;
        }
        i++;
        for (int value = 34; value < 43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -368289675)
                break;
        }
        i++;
        for (int value = -57; value < -49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -861450171)
                break;
        }
        i++;
        for (int value = -63; value < -48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1141926898)
                break;
        }
        i++;
        for (int value = -91; value < -64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -439594396)
                break;
        }
        i++;
        for (int value = -111; value < -89; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -798351110)
                break;
        }
        i++;
        for (int value = 4; value < 22; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1083068753)
                break;
        }
        i++;
        for (int value = -120; value < -91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 564183946)
                break;
        }
        i++;
        for (int value = 4; value < 16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -294599718)
                break;
        }
        i++;
        for (int value = -41; value < -14; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 47176298)
                break;
        }
        i++;
        for (int value = -28; value < -10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1502593995)
                break;
        }
        i++;
        for (int value = 49; value < 52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1584012269)
                break;
        }
        i++;
        for (int value = 21; value < 34; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1780204442)
                break;
        }
        i++;
        for (int value = -65; value < -52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1519321568)
                break;
        }
        i++;
        for (int value = 116; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1366666932)
                break;
        }
        i++;
        for (int value = 72; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1636160823)
                break;
        }
        i++;
        for (int value = -110; value < -100; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1479471078)
                break;
        }
        i++;
        for (int value = -73; value < -65; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1753636930)
                break;
        }
        i++;
        for (int value = -65; value < -47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1617891662)
                break;
        }
        i++;
        for (int value = 121; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 103018297)
                break;
        }
        i++;
        for (int value = -49; value < -36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1485042386)
                break;
        }
        i++;
        for (int value = 104; value < 117; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 586750132)
                break;
        }
        i++;
        for (int value = 17; value < 39; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -177678831)
                break;
        }
        i++;
        for (int value = -4; value < 18; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 912197037)
                break;
        }
        i++;
        for (int value = 75; value < 106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2025904086)
                break;
        }
        i++;
        for (int value = 114; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1604236469)
                break;
        }
        i++;
        for (int value = -17; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -848297319)
                break;
        }
        i++;
        for (int value = -29; value < -11; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1932982227)
                break;
        }
        i++;
        for (int value = 114; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 663479773)
                break;
        }
        i++;
        for (int value = -69; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 603784577)
                break;
        }
        i++;
        for (int value = 64; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1471506352)
                break;
        }
        i++;
        for (int value = 65; value < 85; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 510215612)
                break;
        }
        i++;
        for (int value = 89; value < 108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 229224619)
                break;
        }
        i++;
        for (int value = 40; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1170460344)
                break;
        }
        i++;
        for (int value = -126; value < -107; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 528983015)
                break;
        }
        i++;
        for (int value = 29; value < 32; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 595551958)
                break;
        }
        i++;
        for (int value = 125; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -312894901)
                break;
        }
        i++;
        for (int value = -85; value < -72; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2002017071)
                break;
        }
        i++;
        for (int value = 77; value < 84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1882669683)
                break;
        }
        i++;
        for (int value = 60; value < 81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1116512560)
                break;
        }
        i++;
        for (int value = 116; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -266979535)
                break;
        }
        i++;
        for (int value = 18; value < 24; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -696775391)
                break;
        }
        i++;
        for (int value = 111; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -520705871)
                break;
        }
        i++;
        for (int value = 28; value < 51; value++) {
            digestBlock[i] =(byte) value;
            // This loop and the next one compare against the same number. Each loop runs its own
            // search at its own position, so the shared value still selects a byte independently
            // here.
            if (sha1_32(digestBlock) == -2126421891)
                break;
        }
        i++;
        for (int value = -8; value < 13; value++) {
            digestBlock[i] =(byte) value;
            // The expected value equals the previous loop's. A match is still only possible at
            // this position's own value, because the buffer now holds one more set byte.
            if (sha1_32(digestBlock) == -2126421891)
                break;
        }
        i++;
        for (int value = 83; value < 104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 788838214)
                break;
        }
        i++;
        for (int value = -1; value < 10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1256272111)
                break;
        }
        i++;
        for (int value = -44; value < -29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1431597763)
                break;
        }
        i++;
        for (int value = -99; value < -94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1281970445)
                break;
        }
        i++;
        for (int value = 93; value < 107; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 363906136)
                break;
        }
        i++;
        for (int value = -78; value < -58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -636421582)
                break;
        }
        i++;
        for (int value = -60; value < -48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 444873717)
                break;
        }
        i++;
        for (int value = 113; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1685953622)
                break;
        }
        i++;
        for (int value = 60; value < 80; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -472765994)
                break;
        }
        i++;
        for (int value = -102; value < -91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1914977612)
                break;
        }
        i++;
        for (int value = -26; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 478680579)
                break;
        }
        i++;
        for (int value = 97; value < 118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 610766813)
                break;
        }
        i++;
        for (int value = 7; value < 31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -424347010)
                break;
        }
        i++;
        for (int value = -29; value < -20; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2078700966)
                break;
        }
        i++;
        for (int value = -127; value < -115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2131383250)
                break;
        }
        i++;
        for (int value = -7; value < 15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 95167239)
                break;
        }
        i++;
        for (int value = 115; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1532411711)
                break;
        }
        i++;
        for (int value = -7; value < 6; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -909599936)
                break;
        }
        i++;
        for (int value = -26; value < -10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -442289731)
                break;
        }
        i++;
        for (int value = -128; value < -111; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -538427163)
                break;
        }
        i++;
        for (int value = 79; value < 84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 91745811)
                break;
        }
        i++;
        for (int value = 39; value < 46; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1105184486)
                break;
        }
        i++;
        for (int value = -73; value < -62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1772402335)
                break;
        }
        i++;
        for (int value = 120; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1848283819)
                break;
        }
        i++;
        for (int value = -46; value < -22; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 26473669)
                break;
        }
        i++;
        for (int value = -88; value < -60; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -240799001)
                break;
        }
        i++;
        for (int value = -1; value < 14; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1309588405)
                break;
        }
        i++;
        for (int value = -97; value < -73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2086341105)
                break;
        }
        i++;
        for (int value = 0; value < 18; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -474019014)
                break;
        }
        i++;
        for (int value = -128; value < -120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1256758708)
                break;
        }
        i++;
        for (int value = -37; value < -16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 51844645)
                break;
        }
        i++;
        for (int value = 66; value < 76; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 842387093)
                break;
        }
        i++;
        for (int value = 101; value < 119; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1819301354)
                break;
        }
        i++;
        for (int value = 90; value < 110; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -244227523)
                break;
        }
        i++;
        for (int value = -128; value < -122; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -512315877)
                break;
        }
        i++;
        for (int value = 103; value < 124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2081635413)
                break;
        }
        i++;
        for (int value = 45; value < 58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -241256073)
                break;
        }
        i++;
        for (int value = -113; value < -97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -238814384)
                break;
        }
        i++;
        for (int value = -128; value < -106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 951825652)
                break;
        }
        i++;
        for (int value = -104; value < -93; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -724492586)
                break;
        }
        i++;
        for (int value = 33; value < 53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -406180204)
                break;
        }
        i++;
        for (int value = -13; value < 1; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -767175838)
                break;
        }
        i++;
        for (int value = -62; value < -45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -255272747)
                break;
        }
        i++;
        for (int value = 8; value < 14; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1416007381)
                break;
        }
        i++;
        for (int value = -22; value < -12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 297286846)
                break;
        }
        i++;
        for (int value = -90; value < -78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1548045032)
                break;
        }
        i++;
        for (int value = -96; value < -80; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 329501732)
                break;
        }
        i++;
        for (int value = -115; value < -94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1941460292)
                break;
        }
        i++;
        for (int value = 25; value < 33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -682994598)
                break;
        }
        i++;
        for (int value = 49; value < 78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1471957033)
                break;
        }
        i++;
        for (int value = -115; value < -92; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1271795809)
                break;
        }
        i++;
        for (int value = 16; value < 35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 104138007)
                break;
        }
        i++;
        for (int value = -72; value < -57; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1005659231)
                break;
        }
        i++;
        for (int value = 30; value < 52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1696201149)
                break;
        }
        i++;
        for (int value = 75; value < 88; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -743635233)
                break;
        }
        i++;
        for (int value = 107; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -917128586)
                break;
        }
        i++;
        for (int value = -69; value < -53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2088569507)
                break;
        }
        i++;
        for (int value = -25; value < -15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1776739085)
                break;
        }
        i++;
        for (int value = 72; value < 86; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1352081922)
                break;
        }
        i++;
        for (int value = -2; value < 13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1318389986)
                break;
        }
        i++;
        for (int value = -83; value < -65; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1011200251)
                break;
        }
        i++;
        for (int value = 108; value < 115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 24385246)
                break;
        }
        i++;
        for (int value = 23; value < 38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -546410024)
                break;
        }
        i++;
        for (int value = -118; value < -114; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -169131366)
                break;
        }
        i++;
        for (int value = -101; value < -74; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1843241775)
                break;
        }
        i++;
        for (int value = 11; value < 22; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2060975324)
                break;
        }
        i++;
        for (int value = -67; value < -47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -300840622)
                break;
        }
        i++;
        for (int value = 66; value < 82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -63220207)
                break;
        }
        i++;
        for (int value = 38; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2134980254)
                break;
        }
        i++;
        for (int value = 39; value < 62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 213288612)
                break;
        }
        i++;
        for (int value = 40; value < 50; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2141254302)
                break;
        }
        i++;
        for (int value = -123; value < -106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 452496388)
                break;
        }
        i++;
        for (int value = 73; value < 103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -168909983)
                break;
        }
        i++;
        for (int value = -45; value < -24; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 262353321)
                break;
        }
        i++;
        for (int value = 47; value < 70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1455777617)
                break;
        }
        i++;
        for (int value = 76; value < 102; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1233907767)
                break;
        }
        i++;
        for (int value = -35; value < -21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -530845804)
                break;
        }
        i++;
        for (int value = -30; value < -2; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 791081048)
                break;
        }
        i++;
        for (int value = -86; value < -64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1163870384)
                break;
        }
        i++;
        for (int value = 39; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2126691660)
                break;
        }
        i++;
        for (int value = 113; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1678749152)
                break;
        }
        i++;
        for (int value = -31; value < -12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1964868906)
                break;
        }
        i++;
        for (int value = -81; value < -75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1462990517)
                break;
        }
        i++;
        for (int value = 81; value < 87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1422922644)
                break;
        }
        i++;
        for (int value = 107; value < 118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1360937535)
                break;
        }
        i++;
        for (int value = 16; value < 25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -915980533)
                break;
        }
        i++;
        for (int value = 43; value < 55; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1636591093)
                break;
        }
        i++;
        for (int value = 12; value < 40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1382294607)
                break;
        }
        i++;
        for (int value = -120; value < -99; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -258725882)
                break;
        }
        i++;
        for (int value = -65; value < -63; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1974781613)
                break;
        }
        i++;
        for (int value = 56; value < 74; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 645195157)
                break;
        }
        i++;
        for (int value = -101; value < -97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 294962246)
                break;
        }
        i++;
        for (int value = 55; value < 74; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2041762384)
                break;
        }
        i++;
        for (int value = 80; value < 97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1658167)
                break;
        }
        i++;
        for (int value = 59; value < 82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 538557218)
                break;
        }
        i++;
        for (int value = -81; value < -73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1016979773)
                break;
        }
        i++;
        for (int value = -27; value < -5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1921170599)
                break;
        }
        i++;
        for (int value = 68; value < 91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2128479682)
                break;
        }
        i++;
        for (int value = -29; value < -19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1922860614)
                break;
        }
        i++;
        for (int value = -54; value < -35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -173615602)
                break;
        }
        i++;
        for (int value = -128; value < -119; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1156600891)
                break;
        }
        i++;
        for (int value = -14; value < 5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -979528911)
                break;
        }
        i++;
        for (int value = -79; value < -56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1205477574)
                break;
        }
        i++;
        for (int value = 112; value < 117; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 91002140)
                break;
        }
        i++;
        for (int value = -48; value < -41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -568124015)
                break;
        }
        i++;
        for (int value = -119; value < -102; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -492974131)
                break;
        }
        i++;
        for (int value = 103; value < 126; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2116350403)
                break;
        }
        i++;
        for (int value = -96; value < -69; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 335465522)
                break;
        }
        i++;
        for (int value = 106; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2061415949)
                break;
        }
        i++;
        for (int value = 76; value < 101; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1031863677)
                break;
        }
        i++;
        for (int value = -67; value < -58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1886715776)
                break;
        }
        i++;
        for (int value = 16; value < 30; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -828713576)
                break;
        }
        i++;
        for (int value = 100; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -505845550)
                break;
        }
        i++;
        for (int value = 21; value < 47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -179346854)
                break;
        }
        i++;
        for (int value = 62; value < 80; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1374480606)
                break;
        }
        i++;
        for (int value = -128; value < -118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1242036906)
                break;
        }
        i++;
        for (int value = 108; value < 124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -971233407)
                break;
        }
        i++;
        for (int value = -95; value < -79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1088294742)
                break;
        }
        i++;
        for (int value = -91; value < -75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1394915022)
                break;
        }
        i++;
        for (int value = -33; value < -17; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1319348281)
                break;
        }
        i++;
        for (int value = -110; value < -89; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1593249914)
                break;
        }
        i++;
        for (int value = 117; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2079467799)
                break;
        }
        i++;
        for (int value = 116; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1642000515)
                break;
        }
        i++;
        for (int value = -11; value < 3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 682419071)
                break;
        }
        i++;
        for (int value = -18; value < -11; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1495937783)
                break;
        }
        i++;
        for (int value = 115; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1852316178)
                break;
        }
        i++;
        for (int value = 43; value < 54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1471577275)
                break;
        }
        i++;
        for (int value = 126; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 622115512)
                break;
        }
        i++;
        for (int value = 54; value < 73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2020901614)
                break;
        }
        i++;
        for (int value = 58; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2016489319)
                break;
        }
        i++;
        for (int value = 122; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1342027517)
                break;
        }
        i++;
        for (int value = 71; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 441197671)
                break;
        }
        i++;
        for (int value = -72; value < -49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 266457272)
                break;
        }
        i++;
        for (int value = 33; value < 59; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2098678788)
                break;
        }
        i++;
        for (int value = -17; value < 12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1395417884)
                break;
        }
        i++;
        for (int value = 80; value < 98; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1435019511)
                break;
        }
        i++;
        for (int value = 23; value < 26; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1219008945)
                break;
        }
        i++;
        for (int value = -57; value < -41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -817155652)
                break;
        }
        i++;
        for (int value = 119; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -226430178)
                break;
        }
        i++;
        for (int value = -39; value < -29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -644229562)
                break;
        }
        i++;
        for (int value = 3; value < 14; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -757304938)
                break;
        }
        i++;
        for (int value = 2; value < 16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1021524580)
                break;
        }
        i++;
        for (int value = -86; value < -60; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -871560520)
                break;
        }
        i++;
        for (int value = 3; value < 15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1832254540)
                break;
        }
        i++;
        for (int value = -118; value < -105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1977457395)
                break;
        }
        i++;
        for (int value = -96; value < -71; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -397757871)
                break;
        }
        i++;
        for (int value = 23; value < 42; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 131866948)
                break;
        }
        i++;
        for (int value = -97; value < -81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -863276830)
                break;
        }
        i++;
        for (int value = -69; value < -55; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1407212399)
                break;
        }
        i++;
        for (int value = 107; value < 121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1162450434)
                break;
        }
        i++;
        for (int value = 35; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 206477272)
                break;
        }
        i++;
        for (int value = 34; value < 46; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1096249050)
                break;
        }
        i++;
        for (int value = 22; value < 41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1813101765)
                break;
        }
        i++;
        for (int value = 19; value < 39; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 371772411)
                break;
        }
        i++;
        for (int value = 14; value < 33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1923477709)
                break;
        }
        i++;
        for (int value = 43; value < 47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1223412262)
                break;
        }
        i++;
        for (int value = -17; value < -8; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -888240175)
                break;
        }
        i++;
        for (int value = -74; value < -54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1888898786)
                break;
        }
        i++;
        for (int value = 105; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1651304752)
                break;
        }
        i++;
        for (int value = -12; value < 1; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1997462529)
                break;
        }
        i++;
        for (int value = 13; value < 28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1442111456)
                break;
        }
        i++;
        for (int value = 68; value < 84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1253642682)
                break;
        }
        i++;
        for (int value = 26; value < 44; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -782640109)
                break;
        }
        i++;
        for (int value = -38; value < -25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1371723933)
                break;
        }
        i++;
        for (int value = 5; value < 22; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1487274540)
                break;
        }
        i++;
        for (int value = -28; value < -18; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 951178546)
                break;
        }
        i++;
        for (int value = 98; value < 109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 104827823)
                break;
        }
        i++;
        for (int value = 80; value < 102; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1070563930)
                break;
        }
        i++;
        for (int value = 70; value < 85; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1343655648)
                break;
        }
        i++;
        for (int value = 21; value < 41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1495492257)
                break;
        }
        i++;
        for (int value = 107; value < 125; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1203536067)
                break;
        }
        i++;
        for (int value = 37; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -926644521)
                break;
        }
        i++;
        for (int value = -9; value < -2; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1134373812)
                break;
        }
        i++;
        for (int value = -75; value < -58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2145510559)
                break;
        }
        i++;
        for (int value = -127; value < -111; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 279050633)
                break;
        }
        i++;
        for (int value = 119; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 773444667)
                break;
        }
        i++;
        for (int value = 67; value < 87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 324477492)
                break;
        }
        i++;
        for (int value = -21; value < -2; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1994180589)
                break;
        }
        i++;
        for (int value = 29; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -720587149)
                break;
        }
        i++;
        for (int value = 48; value < 65; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1866494440)
                break;
        }
        i++;
        for (int value = 100; value < 124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1537457049)
                break;
        }
        i++;
        for (int value = 34; value < 48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 879942544)
                break;
        }
        i++;
        for (int value = -110; value < -87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1444775624)
                break;
        }
        i++;
        for (int value = -11; value < 11; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1333433757)
                break;
        }
        i++;
        for (int value = 83; value < 104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1796017443)
                break;
        }
        i++;
        for (int value = -118; value < -109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 970457512)
                break;
        }
        i++;
        for (int value = -24; value < -4; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -411621094)
                break;
        }
        i++;
        for (int value = -59; value < -50; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 386165465)
                break;
        }
        i++;
        for (int value = -13; value < -5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 466440966)
                break;
        }
        i++;
        for (int value = -80; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1650718363)
                break;
        }
        i++;
        for (int value = -128; value < -125; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -623719500)
                break;
        }
        i++;
        for (int value = 87; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1616933021)
                break;
        }
        i++;
        for (int value = -111; value < -96; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1953943496)
                break;
        }
        i++;
        for (int value = 58; value < 82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 337339838)
                break;
        }
        i++;
        for (int value = -128; value < -114; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1108140951)
                break;
        }
        i++;
        for (int value = -41; value < -35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1735566570)
                break;
        }
        i++;
        for (int value = 19; value < 36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -11967714)
                break;
        }
        i++;
        for (int value = 81; value < 97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -7682242)
                break;
        }
        i++;
        for (int value = -66; value < -49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2063690397)
                break;
        }
        i++;
        for (int value = 38; value < 43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1941300154)
                break;
        }
        i++;
        for (int value = 16; value < 23; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 568700754)
                break;
        }
        i++;
        for (int value = 68; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 221119722)
                break;
        }
        i++;
        for (int value = 31; value < 51; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 346626458)
                break;
        }
        i++;
        for (int value = 9; value < 12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -602851896)
                break;
        }
        i++;
        for (int value = -86; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1418722767)
                break;
        }
        i++;
        for (int value = 83; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -82159350)
                break;
        }
        i++;
        for (int value = 63; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1401652899)
                break;
        }
        i++;
        for (int value = -73; value < -69; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1200142355)
                break;
        }
        i++;
        for (int value = -52; value < -48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -293726664)
                break;
        }
        i++;
        for (int value = 100; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -94180420)
                break;
        }
        i++;
        for (int value = 39; value < 52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2088351053)
                break;
        }
        i++;
        for (int value = -1; value < 18; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 158017751)
                break;
        }
        i++;
        for (int value = 51; value < 66; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1429823355)
                break;
        }
        i++;
        for (int value = -128; value < -112; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1336329843)
                break;
        }
        i++;
        for (int value = 81; value < 94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 767075595)
                break;
        }
        i++;
        for (int value = -54; value < -30; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1920055739)
                break;
        }
        i++;
        for (int value = -83; value < -76; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1592027327)
                break;
        }
        i++;
        for (int value = 5; value < 10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -926180290)
                break;
        }
        i++;
        for (int value = 0; value < 19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1048057805)
                break;
        }
        i++;
        for (int value = 14; value < 40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 96494323)
                break;
        }
        i++;
        for (int value = -32; value < -15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2058938044)
                break;
        }
        i++;
        for (int value = -93; value < -67; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 531136713)
                break;
        }
        i++;
        for (int value = 99; value < 117; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1171417194)
                break;
        }
        i++;
        for (int value = -52; value < -38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -444171817)
                break;
        }
        i++;
        for (int value = 40; value < 50; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -355071688)
                break;
        }
        i++;
        for (int value = 105; value < 126; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1625247011)
                break;
        }
        i++;
        for (int value = 47; value < 58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 199796376)
                break;
        }
        i++;
        for (int value = 59; value < 77; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 109743513)
                break;
        }
        i++;
        for (int value = 98; value < 108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2010648061)
                break;
        }
        i++;
        for (int value = 117; value < 122; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1947132043)
                break;
        }
        i++;
        for (int value = 17; value < 31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1091461944)
                break;
        }
        i++;
        for (int value = 110; value < 121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2113224347)
                break;
        }
        i++;
        for (int value = -27; value < -19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1524540121)
                break;
        }
        i++;
        for (int value = -20; value < -2; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1306177767)
                break;
        }
        i++;
        for (int value = -93; value < -84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1969214105)
                break;
        }
        i++;
        for (int value = -35; value < -25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -684406105)
                break;
        }
        i++;
        for (int value = 20; value < 44; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 524257263)
                break;
        }
        i++;
        for (int value = -128; value < -124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1821080499)
                break;
        }
        i++;
        for (int value = 53; value < 75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1529194740)
                break;
        }
        i++;
        for (int value = 16; value < 39; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2032110452)
                break;
        }
        i++;
        for (int value = -128; value < -123; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 734845865)
                break;
        }
        i++;
        for (int value = -45; value < -37; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -184687559)
                break;
        }
        i++;
        for (int value = -56; value < -52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 933206739)
                break;
        }
        i++;
        for (int value = -72; value < -48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 531845519)
                break;
        }
        i++;
        for (int value = -26; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -288139010)
                break;
        }
        i++;
        for (int value = -92; value < -76; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1986371292)
                break;
        }
        i++;
        for (int value = 35; value < 43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2053378067)
                break;
        }
        i++;
        for (int value = -103; value < -80; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1317328676)
                break;
        }
        i++;
        for (int value = 73; value < 85; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1514979587)
                break;
        }
        i++;
        for (int value = 113; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 30296815)
                break;
        }
        i++;
        for (int value = -55; value < -46; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2038439387)
                break;
        }
        i++;
        for (int value = -80; value < -73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1426091551)
                break;
        }
        i++;
        for (int value = 106; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1970499005)
                break;
        }
        i++;
        for (int value = -38; value < -16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 485216816)
                break;
        }
        i++;
        for (int value = 24; value < 46; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1887823735)
                break;
        }
        i++;
        for (int value = -28; value < -19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1372478344)
                break;
        }
        i++;
        for (int value = -71; value < -64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -833405481)
                break;
        }
        i++;
        for (int value = 119; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1112421444)
                break;
        }
        i++;
        for (int value = -108; value < -105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 4623612)
                break;
        }
        i++;
        for (int value = -128; value < -113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1989169836)
                break;
        }
        i++;
        for (int value = -54; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1276258372)
                break;
        }
        i++;
        for (int value = -87; value < -72; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1455364573)
                break;
        }
        i++;
        for (int value = 65; value < 81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1457184225)
                break;
        }
        i++;
        for (int value = 4; value < 31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -696640702)
                break;
        }
        i++;
        for (int value = 58; value < 69; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1948912803)
                break;
        }
        i++;
        for (int value = 24; value < 29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1568785392)
                break;
        }
        i++;
        for (int value = 99; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1084472239)
                break;
        }
        i++;
        for (int value = -83; value < -62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1166689986)
                break;
        }
        i++;
        for (int value = 30; value < 51; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 167661578)
                break;
        }
        i++;
        for (int value = -75; value < -61; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1474596416)
                break;
        }
        i++;
        for (int value = 81; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1182187299)
                break;
        }
        i++;
        for (int value = 36; value < 62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1621431467)
                break;
        }
        i++;
        for (int value = 90; value < 106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2042440942)
                break;
        }
        i++;
        for (int value = 98; value < 125; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 146773240)
                break;
        }
        i++;
        for (int value = 62; value < 83; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -126251853)
                break;
        }
        i++;
        for (int value = -44; value < -26; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2136302070)
                break;
        }
        i++;
        for (int value = 21; value < 43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 65584040)
                break;
        }
        i++;
        for (int value = 26; value < 48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -847793626)
                break;
        }
        i++;
        for (int value = 59; value < 73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 872850767)
                break;
        }
        i++;
        for (int value = 117; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1949742342)
                break;
        }
        i++;
        for (int value = 31; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 332091759)
                break;
        }
        i++;
        for (int value = -128; value < -120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2005948520)
                break;
        }
        i++;
        for (int value = 21; value < 29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -372114705)
                break;
        }
        i++;
        for (int value = -113; value < -101; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1601547466)
                break;
        }
        i++;
        for (int value = 32; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -779526709)
                break;
        }
        i++;
        for (int value = -13; value < 8; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1710636635)
                break;
        }
        i++;
        for (int value = 110; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -698402786)
                break;
        }
        i++;
        for (int value = -14; value < -7; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1757309347)
                break;
        }
        i++;
        for (int value = -120; value < -90; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 524483695)
                break;
        }
        i++;
        for (int value = -15; value < -1; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2026790601)
                break;
        }
        i++;
        for (int value = -81; value < -71; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -95656209)
                break;
        }
        i++;
        for (int value = 113; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1103609945)
                break;
        }
        i++;
        for (int value = -28; value < 0; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 53274574)
                break;
        }
        i++;
        for (int value = -128; value < -123; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1640517127)
                break;
        }
        i++;
        for (int value = 48; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 426330551)
                break;
        }
        i++;
        for (int value = -25; value < -11; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1076569947)
                break;
        }
        i++;
        for (int value = -54; value < -31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -917227263)
                break;
        }
        i++;
        for (int value = -35; value < -22; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1682988081)
                break;
        }
        i++;
        for (int value = -63; value < -45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1576299264)
                break;
        }
        i++;
        for (int value = -35; value < -16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -684809808)
                break;
        }
        i++;
        for (int value = -128; value < -126; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 602450823)
                break;
        }
        i++;
        for (int value = -128; value < -108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -683037298)
                break;
        }
        i++;
        for (int value = -110; value < -94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1630141716)
                break;
        }
        i++;
        for (int value = -128; value < -109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -907096479)
                break;
        }
        i++;
        for (int value = 39; value < 54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -225105838)
                break;
        }
        i++;
        for (int value = -47; value < -35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2032286658)
                break;
        }
        i++;
        for (int value = 97; value < 111; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1459376106)
                break;
        }
        i++;
        for (int value = -87; value < -77; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -995267534)
                break;
        }
        i++;
        for (int value = 14; value < 25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 90011314)
                break;
        }
        i++;
        for (int value = 87; value < 100; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1641025878)
                break;
        }
        i++;
        for (int value = 58; value < 74; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 193973720)
                break;
        }
        i++;
        for (int value = -34; value < -20; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1977527074)
                break;
        }
        i++;
        for (int value = 100; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1552604336)
                break;
        }
        i++;
        for (int value = 51; value < 72; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1423693010)
                break;
        }
        i++;
        for (int value = 5; value < 22; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1324802222)
                break;
        }
        i++;
        for (int value = 105; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 784102745)
                break;
        }
        i++;
        for (int value = 98; value < 124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 607503254)
                break;
        }
        i++;
        for (int value = 98; value < 122; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1209169083)
                break;
        }
        i++;
        for (int value = -99; value < -75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 660580519)
                break;
        }
        i++;
        for (int value = 127; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2104033873)
                break;
        }
        i++;
        for (int value = 84; value < 112; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 343276807)
                break;
        }
        i++;
        for (int value = -10; value < 13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 294420568)
                break;
        }
        i++;
        for (int value = -78; value < -66; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1186979490)
                break;
        }
        i++;
        for (int value = -62; value < -34; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1408017706)
                break;
        }
        i++;
        for (int value = 74; value < 84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1706759879)
                break;
        }
        i++;
        for (int value = 28; value < 48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1807343172)
                break;
        }
        i++;
        for (int value = 92; value < 110; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1551783298)
                break;
        }
        i++;
        for (int value = 54; value < 71; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 846559833)
                break;
        }
        i++;
        for (int value = 100; value < 103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1477642939)
                break;
        }
        i++;
        for (int value = 29; value < 41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 173850844)
                break;
        }
        i++;
        for (int value = 38; value < 52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -533966070)
                break;
        }
        i++;
        for (int value = 45; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 858400367)
                break;
        }
        i++;
        for (int value = 87; value < 106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1965416456)
                break;
        }
        i++;
        for (int value = -115; value < -104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -881940936)
                break;
        }
        i++;
        for (int value = -78; value < -63; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1415061622)
                break;
        }
        i++;
        for (int value = -128; value < -114; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1725201699)
                break;
        }
        i++;
        for (int value = -84; value < -68; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -294873240)
                break;
        }
        i++;
        for (int value = -128; value < -115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 454881166)
                break;
        }
        i++;
        for (int value = 98; value < 106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1634727878)
                break;
        }
        i++;
        for (int value = 26; value < 39; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -4268198)
                break;
        }
        i++;
        for (int value = -128; value < -111; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2092152167)
                break;
        }
        i++;
        for (int value = 70; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1194023912)
                break;
        }
        i++;
        for (int value = -50; value < -28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1299481171)
                break;
        }
        i++;
        for (int value = 57; value < 65; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1621005882)
                break;
        }
        i++;
        for (int value = 102; value < 114; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -195125686)
                break;
        }
        i++;
        for (int value = -94; value < -75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2070250559)
                break;
        }
        i++;
        for (int value = 31; value < 47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1132328740)
                break;
        }
        i++;
        for (int value = -60; value < -45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2043973665)
                break;
        }
        i++;
        for (int value = -51; value < -34; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -189405459)
                break;
        }
        i++;
        for (int value = 92; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 483327108)
                break;
        }
        i++;
        for (int value = -34; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1113970634)
                break;
        }
        i++;
        for (int value = -3; value < 16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 249934096)
                break;
        }
        i++;
        for (int value = -28; value < -15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -510458584)
                break;
        }
        i++;
        for (int value = -55; value < -40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1793528144)
                break;
        }
        i++;
        for (int value = -50; value < -32; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1577784999)
                break;
        }
        i++;
        for (int value = 107; value < 118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1952808160)
                break;
        }
        i++;
        for (int value = -71; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -977522456)
                break;
        }
        i++;
        for (int value = 81; value < 97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1843011154)
                break;
        }
        i++;
        for (int value = 25; value < 42; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 765008746)
                break;
        }
        i++;
        for (int value = -57; value < -34; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1486415672)
                break;
        }
        i++;
        for (int value = -121; value < -103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1843142990)
                break;
        }
        i++;
        for (int value = 4; value < 18; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -697798080)
                break;
        }
        i++;
        for (int value = 106; value < 117; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1992785494)
                break;
        }
        i++;
        for (int value = 4; value < 13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 72093301)
                break;
        }
        i++;
        for (int value = 70; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -632351133)
                break;
        }
        i++;
        for (int value = 39; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -971112693)
                break;
        }
        i++;
        for (int value = 17; value < 35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1967993940)
                break;
        }
        i++;
        for (int value = 23; value < 45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 397011623)
                break;
        }
        i++;
        for (int value = 39; value < 53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -366728526)
                break;
        }
        i++;
        for (int value = -16; value < -5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 775498096)
                break;
        }
        i++;
        for (int value = 39; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1419079214)
                break;
        }
        i++;
        for (int value = -5; value < 10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -805493875)
                break;
        }
        i++;
        for (int value = 82; value < 98; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1957876985)
                break;
        }
        i++;
        for (int value = 69; value < 87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -920220432)
                break;
        }
        i++;
        for (int value = -4; value < 2; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -804775454)
                break;
        }
        i++;
        for (int value = -78; value < -69; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1892925717)
                break;
        }
        i++;
        for (int value = 95; value < 113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -988711701)
                break;
        }
        i++;
        for (int value = 79; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1315664966)
                break;
        }
        i++;
        for (int value = -78; value < -58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 753010553)
                break;
        }
        i++;
        for (int value = 104; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1277877755)
                break;
        }
        i++;
        for (int value = 82; value < 92; value++) {
            digestBlock[i] =(byte) value;
            // This loop and the next one compare against the same number. Each loop still searches
            // only its own position.
            if (sha1_32(digestBlock) == -607136901)
                break;
        }
        i++;
        for (int value = -6; value < 15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -607136901)
                break;
        }
        i++;
        for (int value = -87; value < -62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1454656333)
                break;
        }
        i++;
        for (int value = 37; value < 57; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 98820721)
                break;
        }
        i++;
        for (int value = -9; value < -3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 288227087)
                break;
        }
        i++;
        for (int value = -20; value < 2; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -611519036)
                break;
        }
        i++;
        for (int value = 96; value < 121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -112093687)
                break;
        }
        i++;
        for (int value = 42; value < 54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1923901947)
                break;
        }
        i++;
        for (int value = 94; value < 102; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1748878910)
                break;
        }
        i++;
        for (int value = 105; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -950218242)
                break;
        }
        i++;
        for (int value = -21; value < -8; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -193392509)
                break;
        }
        i++;
        for (int value = -120; value < -99; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 855050644)
                break;
        }
        i++;
        for (int value = 78; value < 88; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1029245138)
                break;
        }
        i++;
        for (int value = 9; value < 31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1679343202)
                break;
        }
        i++;
        for (int value = 68; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1492274586)
                break;
        }
        i++;
        for (int value = 96; value < 109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1683107572)
                break;
        }
        i++;
        for (int value = 67; value < 91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1282540560)
                break;
        }
        i++;
        for (int value = -4; value < 5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1793429112)
                break;
        }
        i++;
        for (int value = -44; value < -25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1529274235)
                break;
        }
        i++;
        for (int value = 109; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -702356903)
                break;
        }
        i++;
        for (int value = -44; value < -38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -764113592)
                break;
        }
        i++;
        for (int value = 1; value < 10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -463191704)
                break;
        }
        i++;
        for (int value = 40; value < 69; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1735805285)
                break;
        }
        i++;
        for (int value = 100; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -688583609)
                break;
        }
        i++;
        for (int value = 39; value < 62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2052905874)
                break;
        }
        i++;
        for (int value = 66; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 57955476)
                break;
        }
        i++;
        for (int value = -37; value < -28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1589553521)
                break;
        }
        i++;
        for (int value = 19; value < 34; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1937105610)
                break;
        }
        i++;
        for (int value = -102; value < -89; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -948384655)
                break;
        }
        i++;
        for (int value = -92; value < -73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1653751783)
                break;
        }
        i++;
        for (int value = -67; value < -49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1968007921)
                break;
        }
        i++;
        for (int value = 0; value < 15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -208173820)
                break;
        }
        i++;
        for (int value = -54; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1992164217)
                break;
        }
        i++;
        for (int value = 98; value < 112; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 743417962)
                break;
        }
        i++;
        for (int value = 38; value < 55; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -484846033)
                break;
        }
        i++;
        for (int value = -97; value < -77; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -61186338)
                break;
        }
        i++;
        for (int value = -42; value < -28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 512539216)
                break;
        }
        i++;
        for (int value = -95; value < -90; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1672277963)
                break;
        }
        i++;
        for (int value = 14; value < 31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -392052003)
                break;
        }
        i++;
        for (int value = 8; value < 27; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 111389334)
                break;
        }
        i++;
        for (int value = 8; value < 18; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1556396777)
                break;
        }
        i++;
        for (int value = 44; value < 58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 791275325)
                break;
        }
        i++;
        for (int value = -113; value < -90; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1173452739)
                break;
        }
        i++;
        for (int value = -113; value < -97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1317824579)
                break;
        }
        i++;
        for (int value = 74; value < 89; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -895200341)
                break;
        }
        i++;
        for (int value = 111; value < 125; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1416944294)
                break;
        }
        i++;
        for (int value = 80; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2132862081)
                break;
        }
        i++;
        for (int value = 107; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1087192206)
                break;
        }
        i++;
        for (int value = 20; value < 38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -487180957)
                break;
        }
        i++;
        for (int value = 28; value < 44; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -705211806)
                break;
        }
        i++;
        for (int value = -54; value < -44; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1735072038)
                break;
        }
        i++;
        for (int value = 104; value < 110; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1990825684)
                break;
        }
        i++;
        for (int value = 74; value < 101; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2123549151)
                break;
        }
        i++;
        for (int value = -10; value < 9; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -641218048)
                break;
        }
        i++;
        for (int value = 121; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1270531906)
                break;
        }
        i++;
        for (int value = -21; value < -4; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -524436057)
                break;
        }
        i++;
        for (int value = 23; value < 28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -731197230)
                break;
        }
        i++;
        for (int value = 10; value < 29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1163259794)
                break;
        }
        i++;
        for (int value = -29; value < -15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1338518225)
                break;
        }
        i++;
        for (int value = -125; value < -104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1954474037)
                break;
        }
        i++;
        for (int value = 9; value < 38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2134893515)
                break;
        }
        i++;
        for (int value = 91; value < 97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1142842799)
                break;
        }
        i++;
        for (int value = 98; value < 113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1100493286)
                break;
        }
        i++;
        for (int value = -84; value < -64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -170163223)
                break;
        }
        i++;
        for (int value = -108; value < -91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1375637659)
                break;
        }
        i++;
        for (int value = 38; value < 54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 982845770)
                break;
        }
        i++;
        for (int value = 73; value < 92; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1904217774)
                break;
        }
        i++;
        for (int value = -117; value < -103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1480772725)
                break;
        }
        i++;
        for (int value = 56; value < 74; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -474678567)
                break;
        }
        i++;
        for (int value = -128; value < -118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1208891258)
                break;
        }
        i++;
        for (int value = 87; value < 92; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1373225707)
                break;
        }
        i++;
        for (int value = -18; value < 1; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1801982261)
                break;
        }
        i++;
        for (int value = -109; value < -92; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -541684767)
                break;
        }
        i++;
        for (int value = -82; value < -78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 256120527)
                break;
        }
        i++;
        for (int value = 33; value < 44; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1360981782)
                break;
        }
        i++;
        for (int value = -104; value < -81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1431019188)
                break;
        }
        i++;
        for (int value = -41; value < -28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -225204651)
                break;
        }
        i++;
        for (int value = 77; value < 96; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 859370196)
                break;
        }
        i++;
        for (int value = 7; value < 27; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 125896938)
                break;
        }
        i++;
        for (int value = -128; value < -115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1098853296)
                break;
        }
        i++;
        for (int value = 76; value < 99; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1912931274)
                break;
        }
        i++;
        for (int value = -2; value < 12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -635478843)
                break;
        }
        i++;
        for (int value = 29; value < 45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2114166615)
                break;
        }
        i++;
        for (int value = -80; value < -66; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -8108456)
                break;
        }
        i++;
        for (int value = -57; value < -36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 435159815)
                break;
        }
        i++;
        for (int value = 17; value < 36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1164123628)
                break;
        }
        i++;
        for (int value = 99; value < 116; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2039523668)
                break;
        }
        i++;
        for (int value = 39; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -679727111)
                break;
        }
        i++;
        for (int value = -6; value < 4; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 530997015)
                break;
        }
        i++;
        for (int value = 32; value < 40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1402875571)
                break;
        }
        i++;
        for (int value = 120; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -837124267)
                break;
        }
        i++;
        for (int value = 102; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -853673016)
                break;
        }
        i++;
        for (int value = 19; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -157093193)
                break;
        }
        i++;
        for (int value = -44; value < -33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2015966417)
                break;
        }
        i++;
        for (int value = 98; value < 114; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -42797903)
                break;
        }
        i++;
        for (int value = -99; value < -71; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2099280219)
                break;
        }
        i++;
        for (int value = -110; value < -101; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1015263958)
                break;
        }
        i++;
        for (int value = 43; value < 62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -467211457)
                break;
        }
        i++;
        for (int value = 86; value < 108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1124625752)
                break;
        }
        i++;
        for (int value = -7; value < 3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 543628697)
                break;
        }
        i++;
        for (int value = 6; value < 29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -991399763)
                break;
        }
        i++;
        for (int value = 54; value < 65; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1492683853)
                break;
        }
        i++;
        for (int value = 67; value < 96; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2095557518)
                break;
        }
        i++;
        for (int value = -31; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1427426026)
                break;
        }
        i++;
        for (int value = 68; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -509985512)
                break;
        }
        i++;
        for (int value = -117; value < -103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1070882421)
                break;
        }
        i++;
        for (int value = -128; value < -117; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1785053999)
                break;
        }
        i++;
        for (int value = -84; value < -73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -830437753)
                break;
        }
        i++;
        for (int value = 86; value < 107; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1984158274)
                break;
        }
        i++;
        for (int value = 107; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -341034536)
                break;
        }
        i++;
        for (int value = -14; value < -3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 472315654)
                break;
        }
        i++;
        for (int value = 58; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1906605841)
                break;
        }
        i++;
        for (int value = -42; value < -24; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -11679403)
                break;
        }
        i++;
        for (int value = -27; value < -6; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1329771385)
                break;
        }
        i++;
        for (int value = 104; value < 118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 545933867)
                break;
        }
        i++;
        for (int value = 2; value < 14; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -581823998)
                break;
        }
        i++;
        for (int value = 50; value < 73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -349989360)
                break;
        }
        i++;
        for (int value = -9; value < 5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 151508181)
                break;
        }
        i++;
        for (int value = 99; value < 113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1571861908)
                break;
        }
        i++;
        for (int value = -24; value < -20; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -355293981)
                break;
        }
        i++;
        for (int value = 24; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1304830309)
                break;
        }
        i++;
        for (int value = -10; value < 16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1675797145)
                break;
        }
        i++;
        for (int value = 61; value < 85; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1292310928)
                break;
        }
        i++;
        for (int value = 24; value < 47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1875914426)
                break;
        }
        i++;
        for (int value = -128; value < -110; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2141701500)
                break;
        }
        i++;
        for (int value = -66; value < -51; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1216643047)
                break;
        }
        i++;
        for (int value = -24; value < -5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -808232931)
                break;
        }
        i++;
        for (int value = 94; value < 119; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1946842863)
                break;
        }
        i++;
        for (int value = -19; value < 7; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1175348501)
                break;
        }
        i++;
        for (int value = -101; value < -73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1644524258)
                break;
        }
        i++;
        for (int value = 110; value < 124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -730145468)
                break;
        }
        i++;
        for (int value = -2; value < 21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1540767690)
                break;
        }
        i++;
        for (int value = 50; value < 59; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1951181009)
                break;
        }
        i++;
        for (int value = 56; value < 69; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1991104738)
                break;
        }
        i++;
        for (int value = -48; value < -31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -755253276)
                break;
        }
        i++;
        for (int value = -16; value < -11; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -966481622)
                break;
        }
        i++;
        for (int value = 40; value < 70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 870958994)
                break;
        }
        i++;
        for (int value = 68; value < 90; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -322617090)
                break;
        }
        i++;
        for (int value = 34; value < 58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2066031598)
                break;
        }
        i++;
        for (int value = -96; value < -80; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1189619111)
                break;
        }
        i++;
        for (int value = -116; value < -96; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 402257582)
                break;
        }
        i++;
        for (int value = -72; value < -61; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -331620221)
                break;
        }
        i++;
        for (int value = -112; value < -108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 828964658)
                break;
        }
        i++;
        for (int value = -39; value < -26; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -975974452)
                break;
        }
        i++;
        for (int value = 67; value < 84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 753954677)
                break;
        }
        i++;
        for (int value = -121; value < -109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1246963184)
                break;
        }
        i++;
        for (int value = 41; value < 63; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 79087855)
                break;
        }
        i++;
        for (int value = -71; value < -62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -984866116)
                break;
        }
        i++;
        for (int value = -65; value < -41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 836452017)
                break;
        }
        i++;
        for (int value = -118; value < -105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -977901361)
                break;
        }
        i++;
        for (int value = 31; value < 35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2104053678)
                break;
        }
        i++;
        for (int value = -27; value < -19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1028014868)
                break;
        }
        i++;
        for (int value = 15; value < 35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -906606431)
                break;
        }
        i++;
        for (int value = -46; value < -23; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1602605772)
                break;
        }
        i++;
        for (int value = 56; value < 78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 825944366)
                break;
        }
        i++;
        for (int value = -51; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 898632482)
                break;
        }
        i++;
        for (int value = 25; value < 42; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -940918235)
                break;
        }
        i++;
        for (int value = 48; value < 57; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1046188860)
                break;
        }
        i++;
        for (int value = 28; value < 55; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 527592929)
                break;
        }
        i++;
        for (int value = 52; value < 73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1592551873)
                break;
        }
        i++;
        for (int value = -40; value < -11; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 406415037)
                break;
        }
        i++;
        for (int value = -128; value < -105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -946979376)
                break;
        }
        i++;
        for (int value = 118; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1917195489)
                break;
        }
        i++;
        for (int value = -122; value < -112; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1634728191)
                break;
        }
        i++;
        for (int value = 22; value < 38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -337824301)
                break;
        }
        i++;
        for (int value = 106; value < 125; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1787074831)
                break;
        }
        i++;
        for (int value = -30; value < -12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1269682143)
                break;
        }
        i++;
        for (int value = 126; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1621984429)
                break;
        }
        i++;
        for (int value = 69; value < 82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 204836184)
                break;
        }
        i++;
        for (int value = 54; value < 64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1476241436)
                break;
        }
        i++;
        for (int value = -70; value < -55; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 303712409)
                break;
        }
        i++;
        for (int value = -97; value < -87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1950664211)
                break;
        }
        i++;
        for (int value = 81; value < 94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2086242786)
                break;
        }
        i++;
        for (int value = 47; value < 68; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1864474330)
                break;
        }
        i++;
        for (int value = -70; value < -58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2087673110)
                break;
        }
        i++;
        for (int value = -128; value < -116; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1165119929)
                break;
        }
        i++;
        for (int value = -17; value < -1; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -809678880)
                break;
        }
        i++;
        for (int value = 108; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1830795065)
                break;
        }
        i++;
        for (int value = -60; value < -52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1588760398)
                break;
        }
        i++;
        for (int value = -103; value < -93; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1152595324)
                break;
        }
        i++;
        for (int value = 105; value < 115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1599814426)
                break;
        }
        i++;
        for (int value = -28; value < -5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1096079096)
                break;
        }
        i++;
        for (int value = -2; value < 20; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2097457591)
                break;
        }
        i++;
        for (int value = 7; value < 26; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1595400423)
                break;
        }
        i++;
        for (int value = -7; value < 8; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 469996174)
                break;
        }
        i++;
        for (int value = -75; value < -52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -448169921)
                break;
        }
        i++;
        for (int value = 27; value < 53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1100380067)
                break;
        }
        i++;
        for (int value = 0; value < 14; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -74871211)
                break;
        }
        i++;
        for (int value = -71; value < -42; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -970368404)
                break;
        }
        i++;
        for (int value = 3; value < 23; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -906742901)
                break;
        }
        i++;
        for (int value = -107; value < -78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -106843690)
                break;
        }
        i++;
        for (int value = -67; value < -59; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1905003981)
                break;
        }
        i++;
        for (int value = 66; value < 90; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1921440905)
                break;
        }
        i++;
        for (int value = -2; value < 19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 483322873)
                break;
        }
        i++;
        for (int value = -58; value < -40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 186612991)
                break;
        }
        i++;
        for (int value = 101; value < 115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1176769777)
                break;
        }
        i++;
        for (int value = 93; value < 118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1418172537)
                break;
        }
        i++;
        for (int value = -119; value < -103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -672882558)
                break;
        }
        i++;
        for (int value = 14; value < 33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1840404204)
                break;
        }
        i++;
        for (int value = -114; value < -103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -542946474)
                break;
        }
        i++;
        for (int value = -31; value < -5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1948593634)
                break;
        }
        i++;
        for (int value = 1; value < 28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2067269456)
                break;
        }
        i++;
        for (int value = -16; value < 11; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -501377850)
                break;
        }
        i++;
        for (int value = -79; value < -64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1775716060)
                break;
        }
        i++;
        for (int value = 42; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -252819843)
                break;
        }
        i++;
        for (int value = 87; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -41662620)
                break;
        }
        i++;
        for (int value = -126; value < -111; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1042597175)
                break;
        }
        i++;
        for (int value = -70; value < -48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -333719170)
                break;
        }
        i++;
        for (int value = 59; value < 87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -685818652)
                break;
        }
        i++;
        for (int value = -53; value < -33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1122585564)
                break;
        }
        i++;
        for (int value = -74; value < -57; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1822722747)
                break;
        }
        i++;
        for (int value = 119; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2138502367)
                break;
        }
        i++;
        for (int value = -128; value < -108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1356564965)
                break;
        }
        i++;
        for (int value = -65; value < -42; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1197995618)
                break;
        }
        i++;
        for (int value = -57; value < -44; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1288579419)
                break;
        }
        i++;
        for (int value = 63; value < 89; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1916447234)
                break;
        }
        i++;
        for (int value = 17; value < 31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1219695164)
                break;
        }
        i++;
        for (int value = 17; value < 36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 185592046)
                break;
        }
        i++;
        for (int value = -106; value < -85; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -221861290)
                break;
        }
        i++;
        for (int value = 28; value < 43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 20425260)
                break;
        }
        i++;
        for (int value = 61; value < 85; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2126489788)
                break;
        }
        i++;
        for (int value = -6; value < 21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -931712492)
                break;
        }
        i++;
        for (int value = -128; value < -113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2126082437)
                break;
        }
        i++;
        for (int value = 68; value < 80; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 42247770)
                break;
        }
        i++;
        for (int value = -128; value < -120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1345619651)
                break;
        }
        i++;
        for (int value = -68; value < -53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2108122828)
                break;
        }
        i++;
        for (int value = 104; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -922065462)
                break;
        }
        i++;
        for (int value = -123; value < -117; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1208822830)
                break;
        }
        i++;
        for (int value = -119; value < -100; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 757529041)
                break;
        }
        i++;
        for (int value = 10; value < 33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 479807986)
                break;
        }
        i++;
        for (int value = 104; value < 109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1368821832)
                break;
        }
        i++;
        for (int value = -76; value < -52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1616525049)
                break;
        }
        i++;
        for (int value = -119; value < -96; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -283697664)
                break;
        }
        i++;
        for (int value = -14; value < 2; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 902702939)
                break;
        }
        i++;
        for (int value = -30; value < -17; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -182185181)
                break;
        }
        i++;
        for (int value = 21; value < 37; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 708089062)
                break;
        }
        i++;
        for (int value = -49; value < -35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1150657063)
                break;
        }
        i++;
        for (int value = 48; value < 66; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1689403430)
                break;
        }
        i++;
        for (int value = 13; value < 37; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1931176721)
                break;
        }
        i++;
        for (int value = 65; value < 81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1590707673)
                break;
        }
        i++;
        for (int value = -58; value < -39; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -681537662)
                break;
        }
        i++;
        for (int value = 89; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1395954158)
                break;
        }
        i++;
        for (int value = -121; value < -107; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1795025218)
                break;
        }
        i++;
        for (int value = 102; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 250042230)
                break;
        }
        i++;
        for (int value = 38; value < 64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -960492829)
                break;
        }
        i++;
        for (int value = 123; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -83546413)
                break;
        }
        i++;
        for (int value = -55; value < -44; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -891565249)
                break;
        }
        i++;
        for (int value = 50; value < 58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1397632054)
                break;
        }
        i++;
        for (int value = -53; value < -36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 947958609)
                break;
        }
        i++;
        for (int value = 103; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 286466778)
                break;
        }
        i++;
        for (int value = -73; value < -48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1610083738)
                break;
        }
        i++;
        for (int value = -128; value < -109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 944033980)
                break;
        }
        i++;
        for (int value = -90; value < -76; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 876090005)
                break;
        }
        i++;
        for (int value = -38; value < -21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1570624866)
                break;
        }
        i++;
        for (int value = 22; value < 43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1639720473)
                break;
        }
        i++;
        for (int value = -103; value < -91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -550779865)
                break;
        }
        i++;
        for (int value = -43; value < -24; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1035263339)
                break;
        }
        i++;
        for (int value = -124; value < -108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1070660801)
                break;
        }
        i++;
        for (int value = -17; value < 4; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 895988812)
                break;
        }
        i++;
        for (int value = -52; value < -45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 285955928)
                break;
        }
        i++;
        for (int value = -75; value < -63; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -7476751)
                break;
        }
        i++;
        for (int value = -61; value < -49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1883082172)
                break;
        }
        i++;
        for (int value = 82; value < 94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1392755704)
                break;
        }
        i++;
        for (int value = 54; value < 61; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 795754828)
                break;
        }
        i++;
        for (int value = -24; value < -4; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2071365763)
                break;
        }
        i++;
        for (int value = 16; value < 33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 297188627)
                break;
        }
        i++;
        for (int value = -106; value < -80; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1492170826)
                break;
        }
        i++;
        for (int value = -10; value < 8; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -179768722)
                break;
        }
        i++;
        for (int value = 90; value < 111; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2133973320)
                break;
        }
        i++;
        for (int value = -128; value < -126; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -76105602)
                break;
        }
        i++;
        for (int value = 124; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2113464238)
                break;
        }
        i++;
        for (int value = 41; value < 52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1642965003)
                break;
        }
        i++;
        for (int value = 21; value < 48; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1564200961)
                break;
        }
        i++;
        for (int value = -92; value < -72; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -38541497)
                break;
        }
        i++;
        for (int value = -105; value < -81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1866146449)
                break;
        }
        i++;
        for (int value = 67; value < 87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1862885786)
                break;
        }
        i++;
        for (int value = -46; value < -21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1357927203)
                break;
        }
        i++;
        for (int value = 52; value < 65; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 391007642)
                break;
        }
        i++;
        for (int value = 62; value < 83; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1573210671)
                break;
        }
        i++;
        for (int value = 113; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1154953522)
                break;
        }
        i++;
        for (int value = -48; value < -40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1746904041)
                break;
        }
        i++;
        for (int value = 79; value < 99; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -551801205)
                break;
        }
        i++;
        for (int value = -74; value < -53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 635454739)
                break;
        }
        i++;
        for (int value = 60; value < 75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 773677909)
                break;
        }
        i++;
        for (int value = -115; value < -93; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2056413732)
                break;
        }
        i++;
        for (int value = 58; value < 85; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 933800600)
                break;
        }
        i++;
        for (int value = -109; value < -92; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1391492054)
                break;
        }
        i++;
        for (int value = -15; value < -12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -579424920)
                break;
        }
        i++;
        for (int value = -44; value < -26; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1942951039)
                break;
        }
        i++;
        for (int value = 39; value < 52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -523766713)
                break;
        }
        i++;
        for (int value = -95; value < -81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1380671310)
                break;
        }
        i++;
        for (int value = 90; value < 109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -117632813)
                break;
        }
        i++;
        for (int value = -30; value < -9; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1484652082)
                break;
        }
        i++;
        for (int value = 111; value < 118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1712253553)
                break;
        }
        i++;
        for (int value = 99; value < 119; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -774871704)
                break;
        }
        i++;
        for (int value = -119; value < -113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1821059563)
                break;
        }
        i++;
        for (int value = 82; value < 101; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1866080032)
                break;
        }
        i++;
        for (int value = -84; value < -66; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1149302479)
                break;
        }
        i++;
        for (int value = 32; value < 41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 959859463)
                break;
        }
        i++;
        for (int value = -35; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1179157530)
                break;
        }
        i++;
        for (int value = -41; value < -27; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -402283679)
                break;
        }
        i++;
        for (int value = -36; value < -21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -53678641)
                break;
        }
        i++;
        for (int value = -53; value < -40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -389386802)
                break;
        }
        i++;
        for (int value = -109; value < -93; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -892975155)
                break;
        }
        i++;
        for (int value = -3; value < 15; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -14751657)
                break;
        }
        i++;
        for (int value = -104; value < -86; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1233791397)
                break;
        }
        i++;
        for (int value = -44; value < -28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1954284562)
                break;
        }
        i++;
        for (int value = 56; value < 77; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1003415056)
                break;
        }
        i++;
        for (int value = 78; value < 93; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 287768644)
                break;
        }
        i++;
        for (int value = 93; value < 103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1773122913)
                break;
        }
        i++;
        for (int value = -7; value < 1; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 703581382)
                break;
        }
        i++;
        for (int value = -113; value < -87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1816550952)
                break;
        }
        i++;
        for (int value = -127; value < -109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1373855821)
                break;
        }
        i++;
        for (int value = -92; value < -76; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1495998585)
                break;
        }
        i++;
        for (int value = 94; value < 112; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2104999010)
                break;
        }
        i++;
        for (int value = -15; value < -5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1126449877)
                break;
        }
        i++;
        for (int value = 40; value < 56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1099021404)
                break;
        }
        i++;
        for (int value = 45; value < 59; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1317374176)
                break;
        }
        i++;
        for (int value = 93; value < 110; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1468539926)
                break;
        }
        i++;
        for (int value = -26; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -232585460)
                break;
        }
        i++;
        for (int value = -63; value < -53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1065936041)
                break;
        }
        i++;
        for (int value = 94; value < 116; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1145591136)
                break;
        }
        i++;
        for (int value = -48; value < -25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 88113553)
                break;
        }
        i++;
        for (int value = -67; value < -45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1544594433)
                break;
        }
        i++;
        for (int value = -72; value < -60; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 486083426)
                break;
        }
        i++;
        for (int value = -21; value < -10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2085059141)
                break;
        }
        i++;
        for (int value = -115; value < -101; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1962569302)
                break;
        }
        i++;
        for (int value = 89; value < 97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2096690298)
                break;
        }
        i++;
        for (int value = 9; value < 17; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1768979865)
                break;
        }
        i++;
        for (int value = 98; value < 116; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1844379413)
                break;
        }
        i++;
        for (int value = 67; value < 82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -442389381)
                break;
        }
        i++;
        for (int value = 108; value < 125; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -256001671)
                break;
        }
        i++;
        for (int value = -4; value < 3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1429619599)
                break;
        }
        i++;
        for (int value = -106; value < -93; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -982364933)
                break;
        }
        i++;
        for (int value = -112; value < -97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -277486575)
                break;
        }
        i++;
        for (int value = -93; value < -77; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -778670044)
                break;
        }
        i++;
        for (int value = 53; value < 67; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1421865665)
                break;
        }
        i++;
        for (int value = -64; value < -53; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1343412867)
                break;
        }
        i++;
        for (int value = 104; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -106270903)
                break;
        }
        i++;
        for (int value = 60; value < 79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1609192799)
                break;
        }
        i++;
        for (int value = 88; value < 112; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1442743456)
                break;
        }
        i++;
        for (int value = 125; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -406845082)
                break;
        }
        i++;
        for (int value = -59; value < -31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 985798997)
                break;
        }
        i++;
        for (int value = -80; value < -62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 175976221)
                break;
        }
        i++;
        for (int value = 14; value < 41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -407616274)
                break;
        }
        i++;
        for (int value = 79; value < 81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1333837318)
                break;
        }
        i++;
        for (int value = -128; value < -108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -998621122)
                break;
        }
        i++;
        for (int value = 15; value < 23; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 292933489)
                break;
        }
        i++;
        for (int value = 102; value < 110; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -972962279)
                break;
        }
        i++;
        for (int value = -91; value < -73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1363065180)
                break;
        }
        i++;
        for (int value = -4; value < 12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1058027097)
                break;
        }
        i++;
        for (int value = 98; value < 113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -323162810)
                break;
        }
        i++;
        for (int value = 87; value < 106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 32293861)
                break;
        }
        i++;
        for (int value = -4; value < 16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 695123482)
                break;
        }
        i++;
        for (int value = 53; value < 67; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1595129833)
                break;
        }
        i++;
        for (int value = -28; value < -6; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1908382784)
                break;
        }
        i++;
        for (int value = -117; value < -94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -747806547)
                break;
        }
        i++;
        for (int value = -121; value < -115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1728893747)
                break;
        }
        i++;
        for (int value = -93; value < -75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1963135351)
                break;
        }
        i++;
        for (int value = -11; value < -7; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1593494730)
                break;
        }
        i++;
        for (int value = -19; value < -7; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 449503123)
                break;
        }
        i++;
        for (int value = 17; value < 40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 72120922)
                break;
        }
        i++;
        for (int value = -39; value < -34; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1388193040)
                break;
        }
        i++;
        for (int value = -123; value < -119; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 243203193)
                break;
        }
        i++;
        for (int value = 88; value < 108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1945900107)
                break;
        }
        i++;
        for (int value = 2; value < 25; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1782679269)
                break;
        }
        i++;
        for (int value = -72; value < -52; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1271036894)
                break;
        }
        i++;
        for (int value = 25; value < 32; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1594156939)
                break;
        }
        i++;
        for (int value = -37; value < -10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1326160345)
                break;
        }
        i++;
        for (int value = -4; value < 7; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 683021049)
                break;
        }
        i++;
        for (int value = 21; value < 31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 55677755)
                break;
        }
        i++;
        for (int value = 75; value < 82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 460002112)
                break;
        }
        i++;
        for (int value = -128; value < -124; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1517217951)
                break;
        }
        i++;
        for (int value = 3; value < 16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1643433363)
                break;
        }
        i++;
        for (int value = -7; value < 4; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1271821877)
                break;
        }
        i++;
        for (int value = -19; value < 8; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 377289341)
                break;
        }
        i++;
        for (int value = 33; value < 43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1139160559)
                break;
        }
        i++;
        for (int value = -8; value < 6; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -440867854)
                break;
        }
        i++;
        for (int value = -77; value < -64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -861445857)
                break;
        }
        i++;
        for (int value = 38; value < 55; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1686722921)
                break;
        }
        i++;
        for (int value = 120; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 109870808)
                break;
        }
        i++;
        for (int value = 121; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -925028374)
                break;
        }
        i++;
        for (int value = -51; value < -29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1571477389)
                break;
        }
        i++;
        for (int value = -88; value < -74; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 424428124)
                break;
        }
        i++;
        for (int value = -66; value < -54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1835599510)
                break;
        }
        i++;
        for (int value = -14; value < 6; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1848450931)
                break;
        }
        i++;
        for (int value = 102; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 589687440)
                break;
        }
        i++;
        for (int value = 77; value < 91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -635993526)
                break;
        }
        i++;
        for (int value = -37; value < -24; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1965587656)
                break;
        }
        i++;
        for (int value = -97; value < -79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -764214204)
                break;
        }
        i++;
        for (int value = -32; value < -16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1131224569)
                break;
        }
        i++;
        for (int value = -5; value < 13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -743507857)
                break;
        }
        i++;
        for (int value = 94; value < 97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1819312208)
                break;
        }
        i++;
        for (int value = -106; value < -97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2066863548)
                break;
        }
        i++;
        for (int value = -10; value < 16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1996218268)
                break;
        }
        i++;
        for (int value = 25; value < 49; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -729169616)
                break;
        }
        i++;
        for (int value = -67; value < -54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1821256813)
                break;
        }
        i++;
        for (int value = -82; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1413327016)
                break;
        }
        i++;
        for (int value = -128; value < -114; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 654239734)
                break;
        }
        i++;
        for (int value = -119; value < -93; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -118242482)
                break;
        }
        i++;
        for (int value = -60; value < -45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1836448628)
                break;
        }
        i++;
        for (int value = 82; value < 103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 149857561)
                break;
        }
        i++;
        for (int value = -68; value < -47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1252577366)
                break;
        }
        i++;
        for (int value = -51; value < -26; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 679803016)
                break;
        }
        i++;
        for (int value = -71; value < -57; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1449179346)
                break;
        }
        i++;
        for (int value = -14; value < 5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 587575553)
                break;
        }
        i++;
        for (int value = 8; value < 37; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 9720514)
                break;
        }
        i++;
        for (int value = 92; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1121207116)
                break;
        }
        i++;
        for (int value = 110; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2098921464)
                break;
        }
        i++;
        for (int value = -104; value < -95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -592441306)
                break;
        }
        i++;
        for (int value = 108; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 556511821)
                break;
        }
        i++;
        for (int value = 19; value < 46; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1626587671)
                break;
        }
        i++;
        for (int value = -79; value < -63; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1786677625)
                break;
        }
        i++;
        for (int value = 33; value < 51; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1434825464)
                break;
        }
        i++;
        for (int value = 111; value < 121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2135840807)
                break;
        }
        i++;
        for (int value = 60; value < 84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -35662745)
                break;
        }
        i++;
        for (int value = 102; value < 115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1967546015)
                break;
        }
        i++;
        for (int value = 45; value < 58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -364882469)
                break;
        }
        i++;
        for (int value = 58; value < 73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 606234760)
                break;
        }
        i++;
        for (int value = -4; value < 6; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1109948215)
                break;
        }
        i++;
        for (int value = 60; value < 90; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1786757381)
                break;
        }
        i++;
        for (int value = 16; value < 38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1792847584)
                break;
        }
        i++;
        for (int value = 77; value < 87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2051576983)
                break;
        }
        i++;
        for (int value = 49; value < 70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1326040915)
                break;
        }
        i++;
        for (int value = 20; value < 47; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1700937382)
                break;
        }
        i++;
        for (int value = -52; value < -27; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1651053573)
                break;
        }
        i++;
        for (int value = -111; value < -86; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 225172669)
                break;
        }
        i++;
        for (int value = 88; value < 109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1448815604)
                break;
        }
        i++;
        for (int value = 0; value < 11; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 39606661)
                break;
        }
        i++;
        for (int value = 13; value < 36; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -610130620)
                break;
        }
        i++;
        for (int value = -117; value < -105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -515110931)
                break;
        }
        i++;
        for (int value = -35; value < -12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -125576167)
                break;
        }
        i++;
        for (int value = -67; value < -42; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1789699392)
                break;
        }
        i++;
        for (int value = 101; value < 119; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 819134041)
                break;
        }
        i++;
        for (int value = -100; value < -81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1984772164)
                break;
        }
        i++;
        for (int value = 47; value < 59; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1603949681)
                break;
        }
        i++;
        for (int value = -103; value < -86; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 326737820)
                break;
        }
        i++;
        for (int value = -9; value < 21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 344054966)
                break;
        }
        i++;
        for (int value = 19; value < 29; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2100302952)
                break;
        }
        i++;
        for (int value = 5; value < 17; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 779113630)
                break;
        }
        i++;
        for (int value = -47; value < -43; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1775264409)
                break;
        }
        i++;
        for (int value = 51; value < 75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 237405274)
                break;
        }
        i++;
        for (int value = 20; value < 40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 770204979)
                break;
        }
        i++;
        for (int value = 98; value < 101; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1274896909)
                break;
        }
        i++;
        for (int value = -97; value < -75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1266649123)
                break;
        }
        i++;
        for (int value = 101; value < 108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1027888589)
                break;
        }
        i++;
        for (int value = -128; value < -120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1058326309)
                break;
        }
        i++;
        for (int value = -57; value < -37; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 481367905)
                break;
        }
        i++;
        for (int value = -25; value < -9; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -120502365)
                break;
        }
        i++;
        for (int value = 58; value < 83; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 993327004)
                break;
        }
        i++;
        for (int value = -89; value < -84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -850130286)
                break;
        }
        i++;
        for (int value = -37; value < -16; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1719260959)
                break;
        }
        i++;
        for (int value = -83; value < -69; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1300620421)
                break;
        }
        i++;
        for (int value = -101; value < -91; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1424482692)
                break;
        }
        i++;
        for (int value = -128; value < -114; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1398253474)
                break;
        }
        i++;
        for (int value = -69; value < -54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1791836975)
                break;
        }
        i++;
        for (int value = -92; value < -79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 386113811)
                break;
        }
        i++;
        for (int value = -122; value < -104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -920881480)
                break;
        }
        i++;
        for (int value = 6; value < 19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -314648126)
                break;
        }
        i++;
        for (int value = -46; value < -30; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 781781129)
                break;
        }
        i++;
        for (int value = -31; value < -6; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 285983310)
                break;
        }
        i++;
        for (int value = 60; value < 77; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1878457867)
                break;
        }
        i++;
        for (int value = 22; value < 33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -706152285)
                break;
        }
        i++;
        for (int value = 41; value < 51; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 809904969)
                break;
        }
        i++;
        for (int value = -128; value < -121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1332082826)
                break;
        }
        i++;
        for (int value = 76; value < 103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -782874069)
                break;
        }
        i++;
        for (int value = 112; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 323838369)
                break;
        }
        i++;
        for (int value = -128; value < -125; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -308388054)
                break;
        }
        i++;
        for (int value = -80; value < -56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1867498189)
                break;
        }
        i++;
        for (int value = -122; value < -106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1810565289)
                break;
        }
        i++;
        for (int value = -1; value < 19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 42420540)
                break;
        }
        i++;
        for (int value = 53; value < 64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -202611477)
                break;
        }
        i++;
        for (int value = 68; value < 83; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 247460136)
                break;
        }
        i++;
        for (int value = -88; value < -66; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -123335455)
                break;
        }
        i++;
        for (int value = 24; value < 39; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1745131462)
                break;
        }
        i++;
        for (int value = 109; value < 127; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -204847287)
                break;
        }
        i++;
        for (int value = -27; value < -10; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 734383155)
                break;
        }
        i++;
        for (int value = 42; value < 58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1551443722)
                break;
        }
        i++;
        for (int value = -60; value < -39; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1684899528)
                break;
        }
        i++;
        for (int value = 44; value < 60; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1096483151)
                break;
        }
        i++;
        for (int value = -35; value < -30; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1411441419)
                break;
        }
        i++;
        for (int value = 95; value < 108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -411586153)
                break;
        }
        i++;
        for (int value = -65; value < -59; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -216873690)
                break;
        }
        i++;
        for (int value = -17; value < -3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1921270189)
                break;
        }
        i++;
        for (int value = -103; value < -95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1329834340)
                break;
        }
        i++;
        for (int value = 25; value < 28; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -910026176)
                break;
        }
        i++;
        for (int value = 88; value < 115; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 889256481)
                break;
        }
        i++;
        for (int value = -86; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 33911922)
                break;
        }
        i++;
        for (int value = -31; value < -26; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 462906929)
                break;
        }
        i++;
        for (int value = 12; value < 30; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1251910990)
                break;
        }
        i++;
        for (int value = -92; value < -66; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1999120722)
                break;
        }
        i++;
        for (int value = -109; value < -87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -148074999)
                break;
        }
        i++;
        for (int value = 23; value < 44; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -32387177)
                break;
        }
        i++;
        for (int value = -128; value < -106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1326350817)
                break;
        }
        i++;
        for (int value = 77; value < 85; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1757148626)
                break;
        }
        i++;
        for (int value = 118; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 775192818)
                break;
        }
        i++;
        for (int value = -18; value < -3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1641531697)
                break;
        }
        i++;
        for (int value = -128; value < -121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -219865740)
                break;
        }
        i++;
        for (int value = -87; value < -72; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1073916478)
                break;
        }
        i++;
        for (int value = -98; value < -79; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 318656035)
                break;
        }
        i++;
        for (int value = 82; value < 107; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1218331884)
                break;
        }
        i++;
        for (int value = -10; value < 8; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -94668144)
                break;
        }
        i++;
        for (int value = -125; value < -109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -383408664)
                break;
        }
        i++;
        for (int value = 35; value < 55; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1353519348)
                break;
        }
        i++;
        for (int value = 1; value < 19; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -393371359)
                break;
        }
        i++;
        for (int value = -35; value < -32; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -618443330)
                break;
        }
        i++;
        for (int value = -108; value < -87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1631597394)
                break;
        }
        i++;
        for (int value = -117; value < -92; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 508868087)
                break;
        }
        i++;
        for (int value = 95; value < 104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1805248207)
                break;
        }
        i++;
        for (int value = 67; value < 87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -569127339)
                break;
        }
        i++;
        for (int value = 21; value < 41; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1389174985)
                break;
        }
        i++;
        for (int value = -12; value < -5; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1409849051)
                break;
        }
        i++;
        for (int value = -22; value < -13; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1312861207)
                break;
        }
        i++;
        for (int value = -88; value < -72; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1431854385)
                break;
        }
        i++;
        for (int value = -115; value < -109; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -181233028)
                break;
        }
        i++;
        for (int value = 91; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1543817071)
                break;
        }
        i++;
        for (int value = -3; value < 6; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2084252025)
                break;
        }
        i++;
        for (int value = -98; value < -84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 346320282)
                break;
        }
        i++;
        for (int value = 99; value < 118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 163693133)
                break;
        }
        i++;
        for (int value = -127; value < -103; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -208230642)
                break;
        }
        i++;
        for (int value = 20; value < 35; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1981400028)
                break;
        }
        i++;
        for (int value = -118; value < -106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1407110960)
                break;
        }
        i++;
        for (int value = 17; value < 38; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1439845503)
                break;
        }
        i++;
        for (int value = -81; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -242703748)
                break;
        }
        i++;
        for (int value = -116; value < -104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 106355014)
                break;
        }
        i++;
        for (int value = 120; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 800655864)
                break;
        }
        i++;
        for (int value = 92; value < 100; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 322582826)
                break;
        }
        i++;
        for (int value = -126; value < -102; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1314409062)
                break;
        }
        i++;
        for (int value = 113; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2117755623)
                break;
        }
        i++;
        for (int value = -91; value < -81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1150962103)
                break;
        }
        i++;
        for (int value = -61; value < -58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -411490121)
                break;
        }
        i++;
        for (int value = 60; value < 75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1985789528)
                break;
        }
        i++;
        for (int value = -128; value < -118; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -503468304)
                break;
        }
        i++;
        for (int value = 15; value < 31; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1064117625)
                break;
        }
        i++;
        for (int value = -124; value < -110; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1691650920)
                break;
        }
        i++;
        for (int value = -47; value < -32; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1168311200)
                break;
        }
        i++;
        for (int value = -32; value < -23; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1474451554)
                break;
        }
        i++;
        for (int value = 73; value < 95; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1651057157)
                break;
        }
        i++;
        for (int value = -76; value < -58; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1039812071)
                break;
        }
        i++;
        for (int value = -59; value < -33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1912544368)
                break;
        }
        i++;
        for (int value = -47; value < -27; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1634134653)
                break;
        }
        i++;
        for (int value = -113; value < -108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1205911979)
                break;
        }
        i++;
        for (int value = 103; value < 112; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1305912839)
                break;
        }
        i++;
        for (int value = 77; value < 87; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1177242310)
                break;
        }
        i++;
        for (int value = -106; value < -92; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1176308778)
                break;
        }
        i++;
        for (int value = 97; value < 119; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -517754713)
                break;
        }
        i++;
        for (int value = 57; value < 67; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1716502116)
                break;
        }
        i++;
        for (int value = -108; value < -94; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1638589580)
                break;
        }
        i++;
        for (int value = -128; value < -113; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 462229736)
                break;
        }
        i++;
        for (int value = 69; value < 81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -698073523)
                break;
        }
        i++;
        for (int value = -19; value < 0; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1426380399)
                break;
        }
        i++;
        for (int value = -28; value < 3; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -190643802)
                break;
        }
        i++;
        for (int value = -73; value < -64; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 966507038)
                break;
        }
        i++;
        for (int value = -115; value < -102; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1283157740)
                break;
        }
        i++;
        for (int value = 85; value < 104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1327254780)
                break;
        }
        i++;
        for (int value = -71; value < -61; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2017952837)
                break;
        }
        i++;
        for (int value = 93; value < 120; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 512364472)
                break;
        }
        i++;
        for (int value = -89; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 721631597)
                break;
        }
        i++;
        for (int value = 17; value < 33; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1552145937)
                break;
        }
        i++;
        for (int value = -116; value < -110; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1465136276)
                break;
        }
        i++;
        for (int value = 23; value < 45; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1832517504)
                break;
        }
        i++;
        for (int value = -29; value < -12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 148440391)
                break;
        }
        i++;
        for (int value = -75; value < -54; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -80202593)
                break;
        }
        i++;
        for (int value = 60; value < 84; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1126185430)
                break;
        }
        i++;
        for (int value = 68; value < 81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1293810879)
                break;
        }
        i++;
        for (int value = 32; value < 42; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1533899036)
                break;
        }
        i++;
        for (int value = 74; value < 92; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2083094997)
                break;
        }
        i++;
        for (int value = -89; value < -62; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 463422159)
                break;
        }
        i++;
        for (int value = -24; value < -12; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 487097694)
                break;
        }
        i++;
        for (int value = 85; value < 102; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1978424840)
                break;
        }
        i++;
        for (int value = 11; value < 32; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1269298966)
                break;
        }
        i++;
        for (int value = -71; value < -56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1412379052)
                break;
        }
        i++;
        for (int value = 15; value < 20; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -246986408)
                break;
        }
        i++;
        for (int value = 41; value < 46; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1298956978)
                break;
        }
        i++;
        for (int value = 43; value < 61; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1244710801)
                break;
        }
        i++;
        for (int value = 99; value < 121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 101952062)
                break;
        }
        i++;
        for (int value = 116; value < 128; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 801688719)
                break;
        }
        i++;
        for (int value = 31; value < 40; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1261962025)
                break;
        }
        i++;
        for (int value = -126; value < -116; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 2085003580)
                break;
        }
        i++;
        for (int value = 60; value < 81; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1026074006)
                break;
        }
        i++;
        for (int value = -87; value < -78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -594267142)
                break;
        }
        i++;
        for (int value = 98; value < 116; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 371211121)
                break;
        }
        i++;
        for (int value = 92; value < 108; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1793719325)
                break;
        }
        i++;
        for (int value = -90; value < -73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1599305918)
                break;
        }
        i++;
        for (int value = -80; value < -56; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1939311680)
                break;
        }
        i++;
        for (int value = 57; value < 70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1194610678)
                break;
        }
        i++;
        for (int value = -118; value < -97; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 805066489)
                break;
        }
        i++;
        for (int value = -86; value < -75; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1287220237)
                break;
        }
        i++;
        for (int value = -28; value < -17; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2071906598)
                break;
        }
        i++;
        for (int value = -16; value < -7; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -2132995997)
                break;
        }
        i++;
        for (int value = 49; value < 71; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -757803765)
                break;
        }
        i++;
        for (int value = 1; value < 21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 640440326)
                break;
        }
        i++;
        for (int value = 83; value < 105; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1198305037)
                break;
        }
        i++;
        for (int value = 54; value < 73; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -975544417)
                break;
        }
        i++;
        for (int value = 11; value < 21; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 239586392)
                break;
        }
        i++;
        for (int value = -115; value < -106; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1984779911)
                break;
        }
        i++;
        for (int value = 43; value < 60; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1575840660)
                break;
        }
        i++;
        for (int value = -93; value < -82; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 498773216)
                break;
        }
        i++;
        for (int value = -128; value < -104; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1208904785)
                break;
        }
        i++;
        for (int value = 35; value < 51; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1826306699)
                break;
        }
        i++;
        for (int value = -124; value < -121; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -529176468)
                break;
        }
        i++;
        for (int value = -94; value < -78; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -602805373)
                break;
        }
        i++;
        for (int value = -127; value < -98; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 1960544632)
                break;
        }
        i++;
        for (int value = -69; value < -51; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == -1599336671)
                break;
        }
        i++;
        for (int value = -79; value < -70; value++) {
            digestBlock[i] =(byte) value;
            if (sha1_32(digestBlock) == 676391355)
                break;
        }
        // The caller receives the working array itself, not a copy. If sha1_32 fails, it returns
        // 0, which matches no expected number, so every position ends at its range's upper bound
        // minus one.
        return digestBlock;
    }

    // First four bytes of the SHA-1 digest as a big-endian int; 0 if hashing fails.
    public static int sha1_32(byte data[]) {
        // The combined value is the digest's first four bytes read big-endian into a signed int.
        // For example, bytes 0x12 0x34 0x56 0x78 give 0x12345678. A leading byte of 0x80 or more
        // gives a negative result, which is why many expected numbers are negative.
        int array;
        try {
            // A new MessageDigest is created on every call. This means no hashing state is carried
            // between calls, at the cost of one provider lookup for each candidate tried.
            byte byteData[] = MessageDigest.getInstance("SHA1").digest(data);
            // Masking each byte with 0xff stops sign extension. Without it, a byte such as -1
            // would turn into 0xFFFFFFFF and corrupt the higher bits when the parts are added.
            array =
                    ((byteData[0] & 0xff) << 24) + ((byteData[1] & 0xff) << 16) +
                            ((byteData[2] & 0xff) << 8) + ((byteData[3] & 0xff) << 0);
        } catch (Exception e) {
            // Any failure, such as the "SHA1" algorithm name not being available or the input
            // being null, yields 0 rather than an exception. Callers cannot tell this apart from a
            // digest that really begins with four zero bytes.
            return 0;
        }

        return array;
    }

}
