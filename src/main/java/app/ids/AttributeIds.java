/*
 * Holds two groups of fixed integer data for the rest of the program: 388 named int constants with
 * values between 0 and 122, and twelve int arrays filled once in a static initializer when the
 * class is first initialized. Nothing in this file reads either group or links a constant to an
 * array, so callers pick values by name. Every array lists its entries in strictly ascending
 * order. Where an array has both values below 17000000 and values above two billion, the smaller
 * band comes first. Several arrays share long runs of the same values. The class has no methods
 * and no instance state.
 */
package app.ids;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, and an instance would carry no state because every member is static.
 */
public final class AttributeIds {
    /**
     * Each attrId constant is a static final int set from a literal, so Java treats it as a
     * compile-time constant and copies its value into any class that reads it. After changing a
     * value here, recompile every user, or those classes keep the old number. Values repeat across
     * names: attrId1, attrId35 and attrId100 all equal 80.
     */
    public static final int attrId1 = 80;
    public static final int attrId2 = 93;
    public static final int attrId3 = 52;
    public static final int attrId4 = 16;
    public static final int attrId5 = 55;
    /**
     * attrId6 holds 0, the lowest value in the set. attrId55, attrId62, attrId69 and others hold
     * the same 0, so a lookup from value back to name has no single answer.
     */
    public static final int attrId6 = 0;
    public static final int attrId7 = 30;
    public static final int attrId8 = 66;
    public static final int attrId9 = 22;
    public static final int attrId10 = 46;
    public static final int attrId11 = 1;
    public static final int attrId12 = 4;
    public static final int attrId13 = 14;
    public static final int attrId14 = 58;
    public static final int attrId15 = 49;
    public static final int attrId16 = 25;
    public static final int attrId17 = 105;
    public static final int attrId18 = 109;
    public static final int attrId19 = 53;
    public static final int attrId20 = 54;
    public static final int attrId21 = 48;
    public static final int attrId22 = 31;
    public static final int attrId23 = 77;
    /**
     * attrId24 repeats the 16 of attrId4, so two names that look distinct compare equal. A switch
     * over these constants could not list both as separate case labels, because Java rejects
     * duplicate case values.
     */
    public static final int attrId24 = 16;
    public static final int attrId25 = 39;
    public static final int attrId26 = 96;
    public static final int attrId27 = 94;
    public static final int attrId28 = 21;
    public static final int attrId29 = 4;
    public static final int attrId30 = 44;
    public static final int attrId31 = 88;
    public static final int attrId32 = 45;
    public static final int attrId33 = 26;
    public static final int attrId34 = 79;
    public static final int attrId35 = 80;
    public static final int attrId36 = 95;
    public static final int attrId37 = 64;
    public static final int attrId38 = 61;
    public static final int attrId39 = 87;
    public static final int attrId40 = 96;
    public static final int attrId41 = 78;
    public static final int attrId42 = 105;
    public static final int attrId43 = 64;
    public static final int attrId44 = 18;
    public static final int attrId45 = 3;
    public static final int attrId46 = 9;
    public static final int attrId47 = 44;
    /**
     * attrId48 holds 120, one of only five values above 117. The others are 118, 119, 121 and 122,
     * so the constants span 0 to 122, or 123 possible values.
     */
    public static final int attrId48 = 120;
    public static final int attrId49 = 78;
    public static final int attrId50 = 68;
    public static final int attrId51 = 101;
    public static final int attrId52 = 25;
    public static final int attrId53 = 15;
    public static final int attrId54 = 93;
    public static final int attrId55 = 0;
    public static final int attrId56 = 20;
    public static final int attrId57 = 88;
    public static final int attrId58 = 19;
    public static final int attrId59 = 8;
    public static final int attrId60 = 99;
    public static final int attrId61 = 17;
    public static final int attrId62 = 0;
    public static final int attrId63 = 13;
    public static final int attrId64 = 4;
    public static final int attrId65 = 51;
    public static final int attrId66 = 6;
    public static final int attrId67 = 18;
    public static final int attrId68 = 40;
    public static final int attrId69 = 0;
    public static final int attrId70 = 59;
    public static final int attrId71 = 20;
    public static final int attrId72 = 84;
    public static final int attrId73 = 74;
    public static final int attrId74 = 108;
    public static final int attrId75 = 92;
    public static final int attrId76 = 0;
    public static final int attrId77 = 7;
    public static final int attrId78 = 15;
    public static final int attrId79 = 82;
    public static final int attrId80 = 77;
    public static final int attrId81 = 8;
    public static final int attrId82 = 89;
    public static final int attrId83 = 28;
    public static final int attrId84 = 4;
    public static final int attrId85 = 101;
    public static final int attrId86 = 40;
    public static final int attrId87 = 85;
    public static final int attrId88 = 106;
    public static final int attrId89 = 63;
    public static final int attrId90 = 83;
    public static final int attrId91 = 39;
    public static final int attrId92 = 71;
    public static final int attrId93 = 91;
    public static final int attrId94 = 82;
    public static final int attrId95 = 98;
    public static final int attrId96 = 30;
    public static final int attrId97 = 55;
    public static final int attrId98 = 4;
    public static final int attrId99 = 36;
    public static final int attrId100 = 80;
    public static final int attrId101 = 48;
    public static final int attrId102 = 51;
    public static final int attrId103 = 26;
    public static final int attrId104 = 54;
    public static final int attrId105 = 10;
    public static final int attrId106 = 53;
    public static final int attrId107 = 104;
    /**
     * attrId108 repeats the 104 of attrId107 on the line above, and attrId119 holds 104 as well.
     * The numbering of the names follows declaration order, not value.
     */
    public static final int attrId108 = 104;
    public static final int attrId109 = 94;
    public static final int attrId110 = 67;
    public static final int attrId111 = 37;
    public static final int attrId112 = 27;
    public static final int attrId113 = 17;
    public static final int attrId114 = 60;
    public static final int attrId115 = 50;
    public static final int attrId116 = 71;
    public static final int attrId117 = 0;
    public static final int attrId118 = 15;
    public static final int attrId119 = 104;
    public static final int attrId120 = 8;
    public static final int attrId121 = 100;
    public static final int attrId122 = 108;
    public static final int attrId123 = 79;
    public static final int attrId124 = 3;
    public static final int attrId125 = 52;
    public static final int attrId126 = 3;
    public static final int attrId127 = 3;
    public static final int attrId128 = 47;
    public static final int attrId129 = 1;
    public static final int attrId130 = 26;
    public static final int attrId131 = 5;
    public static final int attrId132 = 5;
    public static final int attrId133 = 113;
    public static final int attrId134 = 8;
    public static final int attrId135 = 18;
    public static final int attrId136 = 22;
    public static final int attrId137 = 70;
    public static final int attrId138 = 1;
    public static final int attrId139 = 20;
    public static final int attrId140 = 94;
    public static final int attrId141 = 64;
    public static final int attrId142 = 75;
    public static final int attrId143 = 38;
    public static final int attrId144 = 53;
    public static final int attrId145 = 30;
    public static final int attrId146 = 25;
    public static final int attrId147 = 62;
    public static final int attrId148 = 86;
    public static final int attrId149 = 3;
    public static final int attrId150 = 91;
    public static final int attrId151 = 43;
    public static final int attrId152 = 49;
    public static final int attrId153 = 61;
    public static final int attrId154 = 93;
    public static final int attrId155 = 4;
    public static final int attrId156 = 0;
    public static final int attrId157 = 97;
    public static final int attrId158 = 7;
    public static final int attrId159 = 13;
    public static final int attrId160 = 64;
    public static final int attrId161 = 63;
    public static final int attrId162 = 90;
    public static final int attrId163 = 56;
    public static final int attrId164 = 62;
    public static final int attrId165 = 81;
    public static final int attrId166 = 100;
    public static final int attrId167 = 16;
    public static final int attrId168 = 92;
    public static final int attrId169 = 2;
    public static final int attrId170 = 117;
    public static final int attrId171 = 76;
    public static final int attrId172 = 3;
    public static final int attrId173 = 99;
    public static final int attrId174 = 0;
    public static final int attrId175 = 71;
    public static final int attrId176 = 103;
    public static final int attrId177 = 1;
    public static final int attrId178 = 6;
    public static final int attrId179 = 1;
    public static final int attrId180 = 19;
    public static final int attrId181 = 13;
    public static final int attrId182 = 66;
    public static final int attrId183 = 16;
    public static final int attrId184 = 84;
    public static final int attrId185 = 34;
    public static final int attrId186 = 23;
    public static final int attrId187 = 1;
    public static final int attrId188 = 55;
    public static final int attrId189 = 90;
    public static final int attrId190 = 84;
    public static final int attrId191 = 27;
    public static final int attrId192 = 14;
    public static final int attrId193 = 75;
    public static final int attrId194 = 58;
    public static final int attrId195 = 112;
    public static final int attrId196 = 4;
    public static final int attrId197 = 19;
    public static final int attrId198 = 66;
    public static final int attrId199 = 61;
    public static final int attrId200 = 29;
    public static final int attrId201 = 2;
    public static final int attrId202 = 81;
    public static final int attrId203 = 2;
    public static final int attrId204 = 70;
    public static final int attrId205 = 8;
    public static final int attrId206 = 105;
    public static final int attrId207 = 2;
    public static final int attrId208 = 24;
    public static final int attrId209 = 11;
    public static final int attrId210 = 29;
    public static final int attrId211 = 65;
    public static final int attrId212 = 102;
    public static final int attrId213 = 9;
    public static final int attrId214 = 31;
    public static final int attrId215 = 98;
    public static final int attrId216 = 42;
    public static final int attrId217 = 33;
    public static final int attrId218 = 74;
    public static final int attrId219 = 107;
    public static final int attrId220 = 6;
    public static final int attrId221 = 60;
    public static final int attrId222 = 112;
    public static final int attrId223 = 70;
    public static final int attrId224 = 17;
    public static final int attrId225 = 78;
    public static final int attrId226 = 18;
    public static final int attrId227 = 95;
    public static final int attrId228 = 73;
    public static final int attrId229 = 1;
    public static final int attrId230 = 23;
    public static final int attrId231 = 59;
    public static final int attrId232 = 22;
    public static final int attrId233 = 41;
    public static final int attrId234 = 1;
    public static final int attrId235 = 68;
    public static final int attrId236 = 87;
    public static final int attrId237 = 82;
    public static final int attrId238 = 35;
    public static final int attrId239 = 63;
    public static final int attrId240 = 5;
    public static final int attrId241 = 118;
    public static final int attrId242 = 7;
    public static final int attrId243 = 72;
    public static final int attrId244 = 100;
    public static final int attrId245 = 110;
    public static final int attrId246 = 28;
    public static final int attrId247 = 57;
    public static final int attrId248 = 56;
    public static final int attrId249 = 75;
    public static final int attrId250 = 54;
    public static final int attrId251 = 32;
    public static final int attrId252 = 2;
    public static final int attrId253 = 6;
    public static final int attrId254 = 107;
    public static final int attrId255 = 68;
    public static final int attrId256 = 7;
    public static final int attrId257 = 28;
    public static final int attrId258 = 21;
    public static final int attrId259 = 1;
    public static final int attrId260 = 97;
    public static final int attrId261 = 0;
    public static final int attrId262 = 41;
    public static final int attrId263 = 17;
    public static final int attrId264 = 15;
    public static final int attrId265 = 21;
    public static final int attrId266 = 4;
    public static final int attrId267 = 96;
    public static final int attrId268 = 0;
    public static final int attrId269 = 1;
    public static final int attrId270 = 42;
    public static final int attrId271 = 68;
    public static final int attrId272 = 79;
    public static final int attrId273 = 27;
    public static final int attrId274 = 73;
    public static final int attrId275 = 22;
    public static final int attrId276 = 32;
    public static final int attrId277 = 4;
    public static final int attrId278 = 81;
    public static final int attrId279 = 87;
    public static final int attrId280 = 89;
    public static final int attrId281 = 1;
    public static final int attrId282 = 11;
    public static final int attrId283 = 67;
    public static final int attrId284 = 24;
    public static final int attrId285 = 97;
    public static final int attrId286 = 57;
    public static final int attrId287 = 59;
    public static final int attrId288 = 16;
    public static final int attrId289 = 74;
    public static final int attrId290 = 22;
    public static final int attrId291 = 10;
    public static final int attrId292 = 14;
    public static final int attrId293 = 23;
    public static final int attrId294 = 25;
    public static final int attrId295 = 6;
    public static final int attrId296 = 89;
    public static final int attrId297 = 113;
    public static final int attrId298 = 5;
    public static final int attrId299 = 91;
    public static final int attrId300 = 5;
    public static final int attrId301 = 8;
    public static final int attrId302 = 102;
    public static final int attrId303 = 21;
    public static final int attrId304 = 121;
    public static final int attrId305 = 72;
    public static final int attrId306 = 3;
    public static final int attrId307 = 7;
    public static final int attrId308 = 18;
    public static final int attrId309 = 76;
    public static final int attrId310 = 76;
    public static final int attrId311 = 86;
    public static final int attrId312 = 15;
    public static final int attrId313 = 5;
    public static final int attrId314 = 72;
    public static final int attrId315 = 106;
    public static final int attrId316 = 9;
    public static final int attrId317 = 119;
    public static final int attrId318 = 85;
    /**
     * attrId319 holds 122, the largest constant. attrListPrimary has 123 entries at positions 0
     * through 122, so if a constant here were used as a position into that array, 122 would be its
     * last valid index and any larger value would fall outside its bounds.
     */
    public static final int attrId319 = 122;
    public static final int attrId320 = 0;
    public static final int attrId321 = 65;
    public static final int attrId322 = 45;
    public static final int attrId323 = 23;
    public static final int attrId324 = 5;
    public static final int attrId325 = 38;
    public static final int attrId326 = 9;
    public static final int attrId327 = 58;
    public static final int attrId328 = 6;
    public static final int attrId329 = 116;
    public static final int attrId330 = 50;
    public static final int attrId331 = 47;
    public static final int attrId332 = 43;
    public static final int attrId333 = 73;
    public static final int attrId334 = 106;
    public static final int attrId335 = 31;
    public static final int attrId336 = 2;
    public static final int attrId337 = 60;
    public static final int attrId338 = 103;
    public static final int attrId339 = 2;
    public static final int attrId340 = 63;
    public static final int attrId341 = 33;
    public static final int attrId342 = 57;
    public static final int attrId343 = 55;
    public static final int attrId344 = 115;
    public static final int attrId345 = 95;
    public static final int attrId346 = 65;
    public static final int attrId347 = 3;
    public static final int attrId348 = 69;
    public static final int attrId349 = 6;
    public static final int attrId350 = 69;
    public static final int attrId351 = 26;
    public static final int attrId352 = 19;
    public static final int attrId353 = 70;
    public static final int attrId354 = 101;
    public static final int attrId355 = 32;
    public static final int attrId356 = 10;
    public static final int attrId357 = 54;
    public static final int attrId358 = 29;
    public static final int attrId359 = 59;
    public static final int attrId360 = 17;
    public static final int attrId361 = 28;
    public static final int attrId362 = 3;
    public static final int attrId363 = 83;
    public static final int attrId364 = 86;
    public static final int attrId365 = 33;
    public static final int attrId366 = 88;
    public static final int attrId367 = 24;
    public static final int attrId368 = 111;
    public static final int attrId369 = 65;
    public static final int attrId370 = 35;
    public static final int attrId371 = 24;
    public static final int attrId372 = 34;
    public static final int attrId373 = 66;
    public static final int attrId374 = 103;
    public static final int attrId375 = 90;
    public static final int attrId376 = 7;
    public static final int attrId377 = 12;
    public static final int attrId378 = 69;
    public static final int attrId379 = 56;
    public static final int attrId380 = 110;
    public static final int attrId381 = 111;
    public static final int attrId382 = 46;
    public static final int attrId383 = 99;
    public static final int attrId384 = 67;
    public static final int attrId385 = 67;
    public static final int attrId386 = 77;
    public static final int attrId387 = 37;
    /**
     * attrId388, the last constant, holds 2, a value also held by attrId169, attrId201 and others.
     */
    public static final int attrId388 = 2;
    /**
     * The twelve array fields below are blank finals. They have no initializer here, so Java
     * requires the static block to assign each one exactly once; removing an assignment there, or
     * adding a second, is a compile error. Because they are not compile-time constants, readers
     * reach them through the field at run time rather than as copied values.
     */
    public static final int[] attrListPrimary;
    public static final int[] attrListExtended;
    public static final int[] attrListCompact;
    public static final int[] attrListWide;
    public static final int[] attrListShort;
    public static final int[] attrListCore;
    public static final int[] attrListMinimal;
    public static final int[] attrListPair;
    public static final int[] attrListSmall;
    public static final int[] attrListTiny;
    public static final int[] attrListTail;
    public static final int[] attrListEnd;

    static {
        // attrListPrimary has 123 entries in strictly ascending order. The first 27 fall in the
        // lower band, from 16842948 to 16843840, and the remaining 96 in the upper band, from
        // 2130968642 to 2130969968. Much of the upper band is consecutive runs such as 2130969257
        // through 2130969302. To keep the sort, insert a new value at its sorted place, which
        // moves every later entry up one position.
        attrListPrimary = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968642, 2130968643, 2130968689, 2130968690, 2130968691, 2130968762, 2130968850, 2130968851,
                2130968940, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
                2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969039, 2130969040,
                2130969041, 2130969042, 2130969043, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
                2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969315, 2130969319, 2130969442, 2130969443, 2130969499, 2130969507,
                2130969512, 2130969552, 2130969553, 2130969554, 2130969877, 2130969879, 2130969881, 2130969968};
        // attrListExtended holds 114 ascending entries. It shares most of its lower band, and the
        // run from 2130969025 to 2130969319, with attrListPrimary. It adds values that array
        // lacks, such as 16842965 to 16842969, 16844091, 16844092, 2130968802 to 2130968806 and
        // 2130969316. It leaves out others, such as 16842960, 16843551 to 16843560 and 2130968642.
        attrListExtended = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
                16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
                16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968689,
                2130968690, 2130968691, 2130968762, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806,
                2130968847, 2130968850, 2130968851, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
                2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
                2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969249, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969316, 2130969319};
        // attrListCompact has 107 ascending entries. Its 27 lower-band values match
        // attrListPrimary exactly, but it keeps only part of the upper run. For example,
        // 2130968851 and 2130969260 to 2130969262 are absent, while 2130969444 appears here and
        // not in attrListPrimary.
        attrListCompact = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968642, 2130968643, 2130968689, 2130968690, 2130968691, 2130968762, 2130968850, 2130968940,
                2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032,
                2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969039, 2130969040, 2130969041,
                2130969042, 2130969043, 2130969257, 2130969258, 2130969259, 2130969263, 2130969267, 2130969268,
                2130969269, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969286, 2130969291, 2130969292,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
                2130969312, 2130969315, 2130969319, 2130969442, 2130969443, 2130969444, 2130969499, 2130969507,
                2130969512, 2130969552, 2130969553, 2130969554, 2130969877, 2130969879, 2130969881, 2130969968};
        // attrListWide has 121 ascending entries: 29 in the lower band, adding 16843189 and
        // 16843190 to those of attrListPrimary, then 92 in the upper band. Against
        // attrListPrimary's 96 upper-band values it adds 2130968576 and 2130968915 but drops six:
        // 2130969275, 2130969298, 2130969552, 2130969553, 2130969877 and 2130969968. That is why
        // it ends at 2130969881.
        attrListWide = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
                16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
                16843770, 16843840, 2130968576, 2130968642, 2130968643, 2130968689, 2130968690, 2130968691,
                2130968762, 2130968850, 2130968851, 2130968915, 2130968940, 2130969025, 2130969026, 2130969027,
                2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035,
                2130969036, 2130969037, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969257,
                2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
                2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
                2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299,
                2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
                2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969319, 2130969442, 2130969443,
                2130969499, 2130969507, 2130969512, 2130969554, 2130969879, 2130969881};
        // attrListShort has 11 entries, all in the upper band from 2130968660 to 2130969417,
        // including six consecutive values from 2130968891 to 2130968896. None of them occurs in
        // attrListPrimary.
        attrListShort = new int[]{2130968660, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896,
                2130968901, 2130968902, 2130968903, 2130969417};
        // attrListCore has 75 ascending entries. It opens with nine lower-band values that also
        // sit in attrListPrimary. The upper band is built mostly from the run 2130969257 to
        // 2130969319, with 2130969291 left out. It ends with four values, 2130969406, 2130969412,
        // 2130969420 and 2130969423, that appear in no other array of this class.
        attrListCore = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843701, 16843702, 2130968689, 2130968690, 2130968691, 2130968762, 2130968850, 2130968851,
                2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
                2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969290, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306,
                2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969319,
                2130969406, 2130969412, 2130969420, 2130969423};
        // attrListMinimal has 10 upper-band entries, nine of which also occur in attrListPrimary.
        // The exception is 2130969441, and the array skips 2130969442 between it and 2130969443.
        attrListMinimal = new int[]{2130968642, 2130968643, 2130968940, 2130969441, 2130969443, 2130969499,
                2130969552, 2130969553, 2130969554, 2130969879};
        // attrListPair has two entries, 2130969471 and 2130969474, and neither is found in any
        // other array here.
        attrListPair = new int[]{2130969471, 2130969474};
        // attrListSmall has five entries, two from the lower band and three from the upper, and
        // every one of them also occurs in attrListPrimary.
        attrListSmall = new int[]{16842972, 16843551, 2130969291, 2130969442, 2130969968};
        // attrListTiny pairs 16842960 with 2130968852. attrListPrimary, attrListCompact and
        // attrListWide also hold 16842960, but 2130968852 appears only here and as the first entry
        // of attrListEnd.
        attrListTiny = new int[]{16842960, 2130968852};
        // attrListTail has 12 entries, all present in attrListPrimary. It holds the run 16843552
        // to 16843560, then 16843770 and 16843840, which close attrListPrimary's lower band, and
        // 2130969877, which sits near the end of its upper band.
        attrListTail = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969877};
        // attrListEnd is the last array assigned, so the static block, and with it class
        // initialization, completes only after this line. It starts with the 2130968852 also held
        // by attrListTiny and continues with the consecutive values 2130969573 to 2130969576.
        attrListEnd = new int[]{2130968852, 2130969573, 2130969574, 2130969575, 2130969576};
    }
}
