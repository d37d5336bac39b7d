/*
 * Defines two kinds of fixed int data: 260 scalar constants named attr001 to attr260, with values
 * from 0 to 61, and 28 arrays named attrGroup01 to attrGroup28, whose entries are large positive
 * ints. The class has no methods, so nothing here links a scalar to an array; the class only
 * supplies values. The scalars are compile-time constants, so every class that reads one holds its
 * own copy of the value. The arrays are created once when this class is initialized, and every
 * reader then shares those same array objects.
 */
package app.res.ids;

/**
 * Every array holds its entries in strictly ascending order with no repeats. Each array's entries
 * fall into two bands: a lower band from 16842766 to 16844165 and an upper band from 2130968618 to
 * 2130969998. Because of the ordering, any lower-band entries in an array come before its
 * upper-band entries. New entries should be placed so that this order holds, matching every array
 * already here. All values fit in an int, since the largest, 2130969998, is below
 * Integer.MAX_VALUE (2147483647).
 */
public final class AttrIds {
    /**
     * Scalar values are not unique: attr001 and attr027 both hold 26, so a value alone cannot tell
     * them apart. Also, two constants with equal values cannot both label cases in one switch,
     * because Java rejects duplicate case labels.
     */
    public static final int attr001 = 26;

    public static final int attr002 = 36;

    public static final int attr003 = 1;

    public static final int attr004 = 7;

    public static final int attr005 = 59;

    public static final int attr006 = 24;

    public static final int attr007 = 9;

    /**
     * Zero is a real assigned value here, shared by attr008, attr026, attr032, attr034 and others,
     * so 0 does not single out one constant.
     */
    public static final int attr008 = 0;

    /**
     * Holds the same 9 as attr007, so the two are interchangeable wherever only the value matters.
     */
    public static final int attr009 = 9;

    public static final int attr010 = 4;

    public static final int attr011 = 13;

    public static final int attr012 = 8;

    public static final int attr013 = 2;

    public static final int attr014 = 3;

    public static final int attr015 = 2;

    public static final int attr016 = 16;

    public static final int attr017 = 51;

    public static final int attr018 = 39;

    public static final int attr019 = 33;

    public static final int attr020 = 5;

    public static final int attr021 = 5;

    public static final int attr022 = 18;

    public static final int attr023 = 2;

    public static final int attr024 = 34;

    public static final int attr025 = 1;

    public static final int attr026 = 0;

    public static final int attr027 = 26;

    public static final int attr028 = 4;

    public static final int attr029 = 24;

    public static final int attr030 = 2;

    public static final int attr031 = 3;

    public static final int attr032 = 0;

    public static final int attr033 = 11;

    public static final int attr034 = 0;

    public static final int attr035 = 1;

    public static final int attr036 = 4;

    public static final int attr037 = 27;

    public static final int attr038 = 9;

    public static final int attr039 = 7;

    public static final int attr040 = 1;

    public static final int attr041 = 6;

    public static final int attr042 = 2;

    public static final int attr043 = 20;

    public static final int attr044 = 3;

    public static final int attr045 = 8;

    public static final int attr046 = 57;

    public static final int attr047 = 6;

    public static final int attr048 = 20;

    public static final int attr049 = 5;

    public static final int attr050 = 0;

    public static final int attr051 = 2;

    public static final int attr052 = 21;

    public static final int attr053 = 28;

    public static final int attr054 = 22;

    public static final int attr055 = 28;

    public static final int attr056 = 0;

    public static final int attr057 = 18;

    public static final int attr058 = 0;

    public static final int attr059 = 1;

    public static final int attr060 = 7;

    public static final int attr061 = 5;

    public static final int attr062 = 2;

    public static final int attr063 = 22;

    public static final int attr064 = 10;

    public static final int attr065 = 30;

    public static final int attr066 = 21;

    public static final int attr067 = 38;

    public static final int attr068 = 6;

    public static final int attr069 = 16;

    public static final int attr070 = 19;

    public static final int attr071 = 12;

    public static final int attr072 = 46;

    public static final int attr073 = 3;

    public static final int attr074 = 37;

    public static final int attr075 = 6;

    public static final int attr076 = 17;

    public static final int attr077 = 5;

    public static final int attr078 = 1;

    public static final int attr079 = 7;

    public static final int attr080 = 1;

    public static final int attr081 = 17;

    public static final int attr082 = 3;

    public static final int attr083 = 8;

    public static final int attr084 = 49;

    public static final int attr085 = 11;

    public static final int attr086 = 2;

    public static final int attr087 = 12;

    public static final int attr088 = 5;

    public static final int attr089 = 8;

    public static final int attr090 = 9;

    public static final int attr091 = 0;

    public static final int attr092 = 5;

    public static final int attr093 = 2;

    public static final int attr094 = 14;

    public static final int attr095 = 4;

    public static final int attr096 = 1;

    public static final int attr097 = 10;

    public static final int attr098 = 1;

    public static final int attr099 = 8;

    public static final int attr100 = 35;

    public static final int attr101 = 4;

    public static final int attr102 = 1;

    public static final int attr103 = 32;

    public static final int attr104 = 5;

    public static final int attr105 = 23;

    public static final int attr106 = 10;

    public static final int attr107 = 9;

    public static final int attr108 = 29;

    public static final int attr109 = 5;

    public static final int attr110 = 3;

    public static final int attr111 = 42;

    public static final int attr112 = 0;

    public static final int attr113 = 31;

    public static final int attr114 = 22;

    public static final int attr115 = 0;

    public static final int attr116 = 39;

    public static final int attr117 = 45;

    public static final int attr118 = 15;

    public static final int attr119 = 4;

    public static final int attr120 = 0;

    public static final int attr121 = 29;

    public static final int attr122 = 2;

    public static final int attr123 = 1;

    public static final int attr124 = 7;

    public static final int attr125 = 3;

    public static final int attr126 = 23;

    public static final int attr127 = 10;

    public static final int attr128 = 0;

    public static final int attr129 = 1;

    public static final int attr130 = 3;

    public static final int attr131 = 5;

    public static final int attr132 = 14;

    public static final int attr133 = 27;

    public static final int attr134 = 1;

    public static final int attr135 = 47;

    public static final int attr136 = 8;

    public static final int attr137 = 0;

    public static final int attr138 = 44;

    public static final int attr139 = 6;

    public static final int attr140 = 3;

    public static final int attr141 = 2;

    public static final int attr142 = 6;

    public static final int attr143 = 11;

    public static final int attr144 = 16;

    public static final int attr145 = 54;

    public static final int attr146 = 17;

    public static final int attr147 = 55;

    public static final int attr148 = 3;

    public static final int attr149 = 1;

    public static final int attr150 = 6;

    public static final int attr151 = 1;

    public static final int attr152 = 31;

    public static final int attr153 = 4;

    public static final int attr154 = 5;

    public static final int attr155 = 0;

    public static final int attr156 = 19;

    public static final int attr157 = 0;

    public static final int attr158 = 18;

    public static final int attr159 = 40;

    public static final int attr160 = 6;

    public static final int attr161 = 12;

    public static final int attr162 = 8;

    public static final int attr163 = 8;

    public static final int attr164 = 21;

    public static final int attr165 = 6;

    public static final int attr166 = 3;

    public static final int attr167 = 4;

    public static final int attr168 = 7;

    public static final int attr169 = 4;

    public static final int attr170 = 6;

    public static final int attr171 = 40;

    public static final int attr172 = 14;

    public static final int attr173 = 2;

    public static final int attr174 = 7;

    public static final int attr175 = 50;

    public static final int attr176 = 1;

    public static final int attr177 = 35;

    public static final int attr178 = 14;

    public static final int attr179 = 25;

    public static final int attr180 = 13;

    public static final int attr181 = 12;

    public static final int attr182 = 7;

    public static final int attr183 = 3;

    public static final int attr184 = 20;

    public static final int attr185 = 9;

    public static final int attr186 = 33;

    public static final int attr187 = 13;

    public static final int attr188 = 9;

    public static final int attr189 = 36;

    public static final int attr190 = 6;

    public static final int attr191 = 11;

    public static final int attr192 = 6;

    public static final int attr193 = 13;

    public static final int attr194 = 10;

    public static final int attr195 = 4;

    public static final int attr196 = 8;

    public static final int attr197 = 3;

    public static final int attr198 = 2;

    public static final int attr199 = 1;

    public static final int attr200 = 1;

    public static final int attr201 = 58;

    public static final int attr202 = 0;

    public static final int attr203 = 0;

    public static final int attr204 = 0;

    public static final int attr205 = 2;

    public static final int attr206 = 0;

    public static final int attr207 = 15;

    public static final int attr208 = 25;

    public static final int attr209 = 11;

    public static final int attr210 = 3;

    public static final int attr211 = 1;

    public static final int attr212 = 24;

    public static final int attr213 = 1;

    public static final int attr214 = 1;

    public static final int attr215 = 0;

    public static final int attr216 = 6;

    public static final int attr217 = 60;

    public static final int attr218 = 2;

    public static final int attr219 = 20;

    public static final int attr220 = 7;

    public static final int attr221 = 0;

    public static final int attr222 = 1;

    public static final int attr223 = 19;

    public static final int attr224 = 48;

    public static final int attr225 = 0;

    public static final int attr226 = 0;

    public static final int attr227 = 2;

    public static final int attr228 = 16;

    public static final int attr229 = 4;

    public static final int attr230 = 9;

    public static final int attr231 = 4;

    public static final int attr232 = 38;

    public static final int attr233 = 11;

    public static final int attr234 = 0;

    public static final int attr235 = 8;

    public static final int attr236 = 10;

    public static final int attr237 = 56;

    public static final int attr238 = 43;

    public static final int attr239 = 5;

    public static final int attr240 = 2;

    public static final int attr241 = 5;

    public static final int attr242 = 30;

    public static final int attr243 = 0;

    public static final int attr244 = 32;

    public static final int attr245 = 10;

    public static final int attr246 = 4;

    public static final int attr247 = 15;

    /**
     * 61 is the largest scalar in the class and 0 the smallest, so every scalar lies in the range
     * 0 to 61.
     */
    public static final int attr248 = 61;

    public static final int attr249 = 14;

    public static final int attr250 = 12;

    public static final int attr251 = 0;

    public static final int attr252 = 34;

    public static final int attr253 = 15;

    public static final int attr254 = 7;

    public static final int attr255 = 9;

    public static final int attr256 = 7;

    public static final int attr257 = 41;

    public static final int attr258 = 1;

    public static final int attr259 = 23;

    /**
     * This is the last scalar. The arrays below are not constant expressions, so readers fetch
     * them from this class at runtime rather than compiling in copies. Changing a scalar value, by
     * contrast, needs every class that reads it to be recompiled.
     */
    public static final int attr260 = 19;

    /**
     * Two consecutive upper-band values, 2130969317 and 2130969318.
     */
    public static final int[] attrGroup01 = {2130969317,2130969318};

    public static final int[] attrGroup02 = {2130968673,2130968684,2130968686,2130969084,2130969405,2130969468,2130969961};

    /**
     * Twelve upper-band entries. 2130968681 and 2130968959 also appear in attrGroup12 and
     * attrGroup23, and 2130968681 appears in attrGroup04.
     */
    public static final int[] attrGroup03 = {2130968681,2130968959,2130969126,2130969129,2130969131,2130969132,2130969135,2130969147,2130969148,2130969149,2130969245,2130969414};

    /**
     * Thirteen entries: one lower-band value first, then twelve upper-band values ending in the
     * pair 2130969626 and 2130969629.
     */
    public static final int[] attrGroup04 = {16843840,2130968681,2130968694,2130968695,2130968696,2130968697,2130968698,2130968700,2130968701,2130968702,2130969062,2130969626,2130969629};

    /**
     * Forty-one entries: six lower-band values, then thirty-five upper-band values. 16842804 also
     * leads attrGroup19 and attrGroup28.
     */
    public static final int[] attrGroup05 = {16842804,16842904,16842923,16843039,16843087,16843237,2130968767,2130968768,2130968769,2130968770,2130968772,2130968773,2130968774,2130968776,2130968777,2130968778,2130968779,2130968780,2130968781,2130968782,2130968787,2130968788,2130968789,2130968791,2130968809,2130968810,2130968811,2130968812,2130968813,2130968814,2130968815,2130968983,2130969075,2130969087,2130969092,2130969578,2130969626,2130969629,2130969634,2130969796,2130969808};

    public static final int[] attrGroup06 = {2130968766,2130968783,2130968784,2130968785,2130969614,2130969647,2130969649};

    /**
     * The pair 2130968692 and 2130968693; attrGroup08 below holds only the first of them.
     */
    public static final int[] attrGroup07 = {2130968692,2130968693};

    /**
     * A single entry, equal to attrGroup07[0].
     */
    public static final int[] attrGroup08 = {2130968692};

    public static final int[] attrGroup09 = {2130969143,2130969324};

    public static final int[] attrGroup10 = {16843017,16843264,2130969056};

    public static final int[] attrGroup11 = {16843296};

    /**
     * Twenty-one entries: six lower-band, then fifteen upper-band. It holds 2130968875, the one
     * value that is skipped in attrGroup21's run.
     */
    public static final int[] attrGroup12 = {16842964,16843191,16843192,16843193,16843194,16843237,2130968681,2130968682,2130968875,2130968959,2130969086,2130969088,2130969089,2130969090,2130969093,2130969094,2130969578,2130969626,2130969629,2130969688,2130969689};

    public static final int[] attrGroup13 = {16843277,2130968904,2130968905,2130968906,2130968907,2130969559,2130969996,2130969997,2130969998};

    /**
     * Ten entries. The four lower-band values 16843191 to 16843194 also appear, in the same order,
     * in attrGroup12.
     */
    public static final int[] attrGroup14 = {16843191,16843192,16843193,16843194,2130969127,2130969136,2130969137,2130969144,2130969145,2130969149};

    /**
     * attrGroup15 and attrGroup16 have identical contents but are separate objects. So
     * Arrays.equals on them returns true, while == returns false, and a write to one leaves the
     * other as it was.
     */
    public static final int[] attrGroup15 = {2130968737,2130969957};

    public static final int[] attrGroup16 = {2130968737,2130969957};

    /**
     * The pair 2130969626 and 2130969629 appears in six arrays: attrGroup04, 05, 12, 17, 22 and
     * 27. Here it is the whole array, and it forms the first two entries of attrGroup22.
     */
    public static final int[] attrGroup17 = {2130969626,2130969629};

    public static final int[] attrGroup18 = {16844159,2130969323};

    /**
     * Equal to attrGroup18 with 16842804 placed first; the ascending order puts it ahead of
     * 16844159.
     */
    public static final int[] attrGroup19 = {16842804,16844159,2130969323};

    public static final int[] attrGroup20 = {2130968699};

    /**
     * Ten values taken from the run 2130968870 to 2130968880, with 2130968875 left out.
     */
    public static final int[] attrGroup21 = {2130968870,2130968871,2130968872,2130968873,2130968874,2130968876,2130968877,2130968878,2130968879,2130968880};

    public static final int[] attrGroup22 = {2130969626,2130969629,2130969688,2130969689};

    public static final int[] attrGroup23 = {16843039,2130968618,2130968644,2130968678,2130968681,2130968682,2130968959,2130969403};

    /**
     * Twenty-five values from the run 2130969730 to 2130969755, with only 2130969752 left out: 22
     * values from 730 to 751, plus 753, 754 and 755.
     */
    public static final int[] attrGroup24 = {2130969730,2130969731,2130969732,2130969733,2130969734,2130969735,2130969736,2130969737,2130969738,2130969739,2130969740,2130969741,2130969742,2130969743,2130969744,2130969745,2130969746,2130969747,2130969748,2130969749,2130969750,2130969751,2130969753,2130969754,2130969755};

    public static final int[] attrGroup25 = {16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969045,2130969054,2130969763,2130969800};

    public static final int[] attrGroup26 = {2130969798};

    /**
     * The largest array, with 62 entries: three lower-band values, then 59 upper-band values in
     * short contiguous runs.
     */
    public static final int[] attrGroup27 = {16842766,16842906,16843088,2130968714,2130968715,2130968716,2130968717,2130968718,2130968719,2130968720,2130968721,2130968722,2130968723,2130968724,2130968882,2130968883,2130968884,2130968885,2130968886,2130968887,2130968971,2130968972,2130968973,2130968974,2130968975,2130968976,2130968986,2130968987,2130968988,2130968989,2130968990,2130968991,2130968992,2130969071,2130969072,2130969073,2130969074,2130969078,2130969079,2130969080,2130969081,2130969494,2130969495,2130969496,2130969497,2130969498,2130969508,2130969509,2130969510,2130969527,2130969528,2130969529,2130969626,2130969629,2130969673,2130969674,2130969675,2130969676,2130969677,2130969713,2130969714,2130969715};

    /**
     * Three entries: the lower-band 16842804, then the adjacent values 2130968981 and 2130968982.
     */
    public static final int[] attrGroup28 = {16842804,2130968981,2130968982};
}
