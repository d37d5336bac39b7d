/*
 * Holds two kinds of static data and no methods: 215 int constants with small values, and 27 int
 * arrays of hexadecimal values that are built when the class is initialized. Every array lists its
 * entries in strictly ascending order, so no array repeats a value, and where both kinds occur,
 * 0x0101-prefixed values come before 0x7f04-prefixed ones. Array lengths run from 1 to 127 and the
 * constants run from 0 to 126, which is exactly the last position of the longest array. Many
 * values appear in more than one array, and many constants share a value.
 */
package app.resource.ids;

public final class StyleableTable {

    /**
     * Each literal-initialized constant is inlined by javac into the classes that read it, so
     * editing a value here needs those readers recompiled; the arrays below are not constants and
     * are read from this class at run time. Values are not unique per name: 20 appears here and
     * again at styleConst004, so a name cannot be recovered from its value.
     */
    public static final int styleConst001 = 20;
    public static final int styleConst002 = 2;
    public static final int styleConst003 = 3;
    public static final int styleConst004 = 20;
    public static final int styleConst005 = 5;
    public static final int styleConst006 = 1;
    public static final int styleConst007 = 15;
    public static final int styleConst008 = 16;
    public static final int styleConst009 = 12;
    public static final int styleConst010 = 10;
    /**
     * The value 1 is held by twenty constants, including styleConst006, styleConst019 and
     * styleConst020, so searching by value finds many names.
     */
    public static final int styleConst011 = 1;
    public static final int styleConst012 = 25;
    public static final int styleConst013 = 26;
    public static final int styleConst014 = 4;
    public static final int styleConst015 = 6;
    public static final int styleConst016 = 18;
    public static final int styleConst017 = 12;
    public static final int styleConst018 = 10;
    public static final int styleConst019 = 1;
    public static final int styleConst020 = 1;
    public static final int styleConst021 = 11;
    public static final int styleConst022 = 2;
    public static final int styleConst023 = 9;
    public static final int styleConst024 = 3;
    /**
     * This is the first constant above 29. The only values above 29 are 86 and the eleven
     * consecutive values 116 to 126, and each of these appears exactly once, unlike the small
     * values, which repeat.
     */
    public static final int styleConst025 = 121;
    public static final int styleConst026 = 3;
    public static final int styleConst027 = 9;
    public static final int styleConst028 = 118;
    public static final int styleConst029 = 4;
    public static final int styleConst030 = 17;
    /**
     * 0 is the most common value in this list and is held by 24 constants, more than the 20
     * holding 1 or the 19 holding 2.
     */
    public static final int styleConst031 = 0;
    public static final int styleConst032 = 11;
    public static final int styleConst033 = 10;
    public static final int styleConst034 = 2;
    public static final int styleConst035 = 6;
    public static final int styleConst036 = 8;
    public static final int styleConst037 = 14;
    public static final int styleConst038 = 17;
    public static final int styleConst039 = 0;
    public static final int styleConst040 = 25;
    public static final int styleConst041 = 0;
    public static final int styleConst042 = 15;
    public static final int styleConst043 = 124;
    public static final int styleConst044 = 2;
    public static final int styleConst045 = 6;
    public static final int styleConst046 = 8;
    public static final int styleConst047 = 3;
    public static final int styleConst048 = 11;
    public static final int styleConst049 = 15;
    public static final int styleConst050 = 8;
    public static final int styleConst051 = 6;
    public static final int styleConst052 = 16;
    public static final int styleConst053 = 13;
    public static final int styleConst054 = 2;
    public static final int styleConst055 = 5;
    public static final int styleConst056 = 5;
    public static final int styleConst057 = 0;
    public static final int styleConst058 = 13;
    public static final int styleConst059 = 4;
    /**
     * 86 is the only value between 30 and 115. Like the 116 to 126 run, it is smaller than the
     * length of styleableAttrs10 (127) and larger than the length of every other array.
     */
    public static final int styleConst060 = 86;
    public static final int styleConst061 = 21;
    public static final int styleConst062 = 2;
    public static final int styleConst063 = 2;
    public static final int styleConst064 = 14;
    public static final int styleConst065 = 5;
    public static final int styleConst066 = 11;
    public static final int styleConst067 = 1;
    public static final int styleConst068 = 2;
    public static final int styleConst069 = 1;
    public static final int styleConst070 = 120;
    public static final int styleConst071 = 7;
    public static final int styleConst072 = 0;
    public static final int styleConst073 = 10;
    public static final int styleConst074 = 14;
    public static final int styleConst075 = 18;
    public static final int styleConst076 = 13;
    public static final int styleConst077 = 9;
    public static final int styleConst078 = 5;
    public static final int styleConst079 = 13;
    public static final int styleConst080 = 1;
    public static final int styleConst081 = 4;
    /**
     * 27 appears twice, here and at styleConst194. Both are below the lengths of styleableAttrs01
     * (29), styleableAttrs24 (30) and styleableAttrs10 (127), and above the lengths of the other
     * arrays.
     */
    public static final int styleConst082 = 27;
    public static final int styleConst083 = 1;
    public static final int styleConst084 = 4;
    public static final int styleConst085 = 19;
    public static final int styleConst086 = 3;
    public static final int styleConst087 = 0;
    public static final int styleConst088 = 1;
    public static final int styleConst089 = 9;
    public static final int styleConst090 = 8;
    public static final int styleConst091 = 17;
    public static final int styleConst092 = 4;
    public static final int styleConst093 = 4;
    public static final int styleConst094 = 4;
    public static final int styleConst095 = 12;
    /**
     * 28 equals the last position of styleableAttrs01, which has 29 entries at positions 0 to 28;
     * styleConst149 holds the same value.
     */
    public static final int styleConst096 = 28;
    public static final int styleConst097 = 12;
    public static final int styleConst098 = 7;
    public static final int styleConst099 = 14;
    public static final int styleConst100 = 2;
    public static final int styleConst101 = 1;
    public static final int styleConst102 = 6;
    /**
     * 116 is the lowest value of the run from 116 to 126.
     */
    public static final int styleConst103 = 116;
    public static final int styleConst104 = 2;
    public static final int styleConst105 = 12;
    public static final int styleConst106 = 26;
    public static final int styleConst107 = 0;
    public static final int styleConst108 = 2;
    public static final int styleConst109 = 24;
    public static final int styleConst110 = 14;
    public static final int styleConst111 = 3;
    public static final int styleConst112 = 6;
    public static final int styleConst113 = 15;
    public static final int styleConst114 = 6;
    public static final int styleConst115 = 5;
    public static final int styleConst116 = 7;
    public static final int styleConst117 = 10;
    public static final int styleConst118 = 0;
    public static final int styleConst119 = 19;
    public static final int styleConst120 = 5;
    public static final int styleConst121 = 1;
    public static final int styleConst122 = 15;
    public static final int styleConst123 = 2;
    public static final int styleConst124 = 5;
    public static final int styleConst125 = 8;
    public static final int styleConst126 = 5;
    public static final int styleConst127 = 7;
    public static final int styleConst128 = 4;
    public static final int styleConst129 = 1;
    public static final int styleConst130 = 2;
    public static final int styleConst131 = 4;
    public static final int styleConst132 = 5;
    public static final int styleConst133 = 13;
    public static final int styleConst134 = 1;
    public static final int styleConst135 = 13;
    public static final int styleConst136 = 0;
    public static final int styleConst137 = 0;
    public static final int styleConst138 = 2;
    /**
     * 117 follows 116 in value but not in name order; the run from 116 to 126 is scattered across
     * the list, so name order says nothing about value order.
     */
    public static final int styleConst139 = 117;
    public static final int styleConst140 = 125;
    public static final int styleConst141 = 18;
    public static final int styleConst142 = 3;
    public static final int styleConst143 = 1;
    public static final int styleConst144 = 22;
    public static final int styleConst145 = 10;
    public static final int styleConst146 = 123;
    public static final int styleConst147 = 2;
    public static final int styleConst148 = 12;
    public static final int styleConst149 = 28;
    public static final int styleConst150 = 11;
    public static final int styleConst151 = 7;
    public static final int styleConst152 = 0;
    public static final int styleConst153 = 7;
    public static final int styleConst154 = 0;
    public static final int styleConst155 = 2;
    public static final int styleConst156 = 5;
    public static final int styleConst157 = 3;
    public static final int styleConst158 = 0;
    public static final int styleConst159 = 2;
    public static final int styleConst160 = 1;
    /**
     * 29 equals the entry count of styleableAttrs01, one past its last position, but it is still
     * below the lengths of styleableAttrs24 (30) and styleableAttrs10 (127).
     */
    public static final int styleConst161 = 29;
    public static final int styleConst162 = 6;
    public static final int styleConst163 = 3;
    public static final int styleConst164 = 3;
    public static final int styleConst165 = 0;
    public static final int styleConst166 = 0;
    public static final int styleConst167 = 2;
    public static final int styleConst168 = 0;
    public static final int styleConst169 = 4;
    public static final int styleConst170 = 9;
    public static final int styleConst171 = 0;
    public static final int styleConst172 = 3;
    public static final int styleConst173 = 3;
    public static final int styleConst174 = 9;
    public static final int styleConst175 = 7;
    public static final int styleConst176 = 5;
    public static final int styleConst177 = 8;
    public static final int styleConst178 = 1;
    public static final int styleConst179 = 122;
    public static final int styleConst180 = 3;
    public static final int styleConst181 = 7;
    public static final int styleConst182 = 1;
    public static final int styleConst183 = 0;
    public static final int styleConst184 = 11;
    public static final int styleConst185 = 8;
    public static final int styleConst186 = 4;
    public static final int styleConst187 = 0;
    public static final int styleConst188 = 16;
    public static final int styleConst189 = 21;
    public static final int styleConst190 = 7;
    public static final int styleConst191 = 10;
    public static final int styleConst192 = 13;
    public static final int styleConst193 = 4;
    public static final int styleConst194 = 27;
    public static final int styleConst195 = 0;
    public static final int styleConst196 = 0;
    public static final int styleConst197 = 3;
    public static final int styleConst198 = 17;
    public static final int styleConst199 = 20;
    public static final int styleConst200 = 22;
    public static final int styleConst201 = 0;
    public static final int styleConst202 = 14;
    public static final int styleConst203 = 23;
    public static final int styleConst204 = 3;
    public static final int styleConst205 = 1;
    public static final int styleConst206 = 0;
    public static final int styleConst207 = 1;
    public static final int styleConst208 = 119;
    public static final int styleConst209 = 0;
    public static final int styleConst210 = 22;
    public static final int styleConst211 = 2;
    /**
     * 126 is the largest value of all and equals the last position of styleableAttrs10, whose 127
     * entries sit at positions 0 to 126.
     */
    public static final int styleConst212 = 126;
    public static final int styleConst213 = 12;
    public static final int styleConst214 = 1;
    /**
     * The names run from styleConst001 to styleConst215 without gaps, so a new constant appended
     * after this one would take the next number.
     */
    public static final int styleConst215 = 3;

    /**
     * This array holds 29 entries at positions 0 to 28, all 0x7f04-prefixed. The run 0x7f040117 to
     * 0x7f04011c and the values 0x7f040302, 0x7f0403ab, 0x7f04045c and 0x7f0404f7 also occur in
     * styleableAttrs24, so an edit to one array leaves the shared values in the other unchanged.
     */
    public static final int[] styleableAttrs01 = {0x7f040060, 0x7f040067, 0x7f040068, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f04011a, 0x7f04011b, 0x7f04011c, 0x7f040144, 0x7f040164, 0x7f040165, 0x7f04017f, 0x7f0401ee, 0x7f0401f4, 0x7f0401fa, 0x7f0401fb, 0x7f0401fe, 0x7f040210, 0x7f04022e, 0x7f040302, 0x7f040377, 0x7f0403ab, 0x7f0403c2, 0x7f0403c3, 0x7f04045c, 0x7f04045f, 0x7f0404f7, 0x7f040501};
    /**
     * This array and the next hold a single entry each, so position 0 is their only position.
     */
    public static final int[] styleableAttrs02 = {0x10100b3};
    public static final int[] styleableAttrs03 = {0x101013f};
    /**
     * Of these six entries, five also appear in styleableAttrs01; 0x7f0400f0 is the only one that
     * does not.
     */
    public static final int[] styleableAttrs04 = {0x7f040060, 0x7f040067, 0x7f0400f0, 0x7f0401ee, 0x7f04045f, 0x7f040501};
    /**
     * Eight entries; the single 0x0101-prefixed value comes first, as the ordering rule requires,
     * and 0x10100f2 also appears in styleableAttrs27.
     */
    public static final int[] styleableAttrs05 = {0x10100f2, 0x7f04009d, 0x7f04009e, 0x7f0402f1, 0x7f0402f2, 0x7f04036c, 0x7f040426, 0x7f04042e};
    public static final int[] styleableAttrs06 = {0x1010119, 0x7f040444, 0x7f0404f5, 0x7f0404f6};
    public static final int[] styleableAttrs07 = {0x1010142, 0x7f0404e8, 0x7f0404e9, 0x7f0404ea};
    /**
     * All seven entries are 0x0101-prefixed, and 0x1010034 also opens styleableAttrs09.
     */
    public static final int[] styleableAttrs08 = {0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393};
    /**
     * Twenty-one entries; the last four (0x7f0401d5, 0x7f0401de, 0x7f0404a3 and 0x7f0404c8) are
     * also the last four of styleableAttrs23.
     */
    public static final int[] styleableAttrs09 = {0x1010034, 0x7f040058, 0x7f040059, 0x7f04005a, 0x7f04005b, 0x7f04005c, 0x7f04016d, 0x7f04016e, 0x7f04016f, 0x7f040170, 0x7f040172, 0x7f040173, 0x7f040174, 0x7f040175, 0x7f0401bb, 0x7f0401d5, 0x7f0401de, 0x7f04029e, 0x7f0402eb, 0x7f0404a3, 0x7f0404c8};
    /**
     * With 127 entries at positions 0 to 126, this is the longest array and the only one longer
     * than the constants 86 and 116 to 126. Because entries are kept ascending, inserting a value
     * anywhere but the end shifts each later entry up one position; for example, 0x7f04058b would
     * move from 126 to 127, past the largest constant.
     */
    public static final int[] styleableAttrs10 = {0x1010057, 0x10100ae, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021, 0x7f040022, 0x7f040023, 0x7f040024, 0x7f040025, 0x7f040026, 0x7f040027, 0x7f040028, 0x7f04002c, 0x7f04002e, 0x7f04002f, 0x7f040030, 0x7f040031, 0x7f040056, 0x7f040085, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04009f, 0x7f0400a0, 0x7f0400bc, 0x7f0400c3, 0x7f0400f6, 0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f0400fc, 0x7f040103, 0x7f040104, 0x7f04010a, 0x7f040124, 0x7f04015a, 0x7f04015f, 0x7f040160, 0x7f040166, 0x7f040168, 0x7f040177, 0x7f040178, 0x7f04017b, 0x7f04017c, 0x7f04017e, 0x7f0401fa, 0x7f04020b, 0x7f0402ed, 0x7f0402ee, 0x7f0402ef, 0x7f0402f0, 0x7f0402f3, 0x7f0402f4, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f040393, 0x7f040394, 0x7f040395, 0x7f0403aa, 0x7f0403ac, 0x7f0403d5, 0x7f0403d8, 0x7f0403d9, 0x7f0403da, 0x7f040403, 0x7f04040a, 0x7f04040c, 0x7f04040d, 0x7f04043c, 0x7f04043d, 0x7f04047e, 0x7f0404ae, 0x7f0404b0, 0x7f0404b1, 0x7f0404b2, 0x7f0404b4, 0x7f0404b5, 0x7f0404b6, 0x7f0404b7, 0x7f0404c2, 0x7f0404c3, 0x7f040503, 0x7f040504, 0x7f040507, 0x7f040508, 0x7f04056a, 0x7f040582, 0x7f040583, 0x7f040584, 0x7f040585, 0x7f040586, 0x7f040587, 0x7f040588, 0x7f040589, 0x7f04058a, 0x7f04058b};
    /**
     * A single 0x7f04-prefixed entry, so it has only position 0.
     */
    public static final int[] styleableAttrs11 = {0x7f040035};
    public static final int[] styleableAttrs12 = {0x1010107, 0x7f04009b, 0x7f0400a1, 0x7f0400a2};
    /**
     * Nine entries; 0x7f040165 also appears in styleableAttrs01.
     */
    public static final int[] styleableAttrs13 = {0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f040165, 0x7f040167, 0x7f040345, 0x7f040421};
    public static final int[] styleableAttrs14 = {0x10102ac, 0x10102ad};
    public static final int[] styleableAttrs15 = {0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0};
    /**
     * Twenty-three entries. Five of the six values in styleableAttrs15 reappear here, and the odd
     * one out is 0x10101e0, since this array steps from 0x10101df straight to 0x10101e1.
     */
    public static final int[] styleableAttrs16 = {0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1, 0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f040015, 0x7f040029, 0x7f04002b, 0x7f040037, 0x7f040116, 0x7f040205, 0x7f040206, 0x7f04037d, 0x7f040420, 0x7f04050a};
    public static final int[] styleableAttrs17 = {0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f0403ba, 0x7f04045a};
    /**
     * 0x1010176 also appears second in styleableAttrs21.
     */
    public static final int[] styleableAttrs18 = {0x1010176, 0x10102c9, 0x7f04038a};
    public static final int[] styleableAttrs19 = {0x7f04038c, 0x7f040392};
    /**
     * Seventeen entries, four 0x0101-prefixed values followed by thirteen 0x7f04-prefixed ones.
     */
    public static final int[] styleableAttrs20 = {0x10100da, 0x101011f, 0x1010220, 0x1010264, 0x7f0400e9, 0x7f04010b, 0x7f04014d, 0x7f0401e8, 0x7f040207, 0x7f0402a0, 0x7f0403d3, 0x7f0403d4, 0x7f040401, 0x7f040402, 0x7f04045b, 0x7f040475, 0x7f040571};
    public static final int[] styleableAttrs21 = {0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f0403ab};
    /**
     * Fourteen entries; 0x1010142 is also the first entry of styleableAttrs07.
     */
    public static final int[] styleableAttrs22 = {0x1010124, 0x1010125, 0x1010142, 0x7f040425, 0x7f04043e, 0x7f04047a, 0x7f04047b, 0x7f04047f, 0x7f0404e2, 0x7f0404e3, 0x7f0404e4, 0x7f04050e, 0x7f040513, 0x7f040514};
    /**
     * Sixteen entries; the twelve 0x0101-prefixed values come before the four 0x7f04-prefixed
     * values it shares with styleableAttrs09.
     */
    public static final int[] styleableAttrs23 = {0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162, 0x1010163, 0x1010164, 0x10103ac, 0x1010585, 0x7f0401d5, 0x7f0401de, 0x7f0404a3, 0x7f0404c8};
    /**
     * With 30 entries at positions 0 to 29, this is the second-longest array, the one next in size
     * below styleableAttrs10, and its length is one more than the constant 29.
     */
    public static final int[] styleableAttrs24 = {0x10100af, 0x1010140, 0x7f04009c, 0x7f0400f1, 0x7f0400f2, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f04011a, 0x7f04011b, 0x7f04011c, 0x7f040302, 0x7f040303, 0x7f04033c, 0x7f040346, 0x7f040375, 0x7f040376, 0x7f0403ab, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f0404f7, 0x7f0404f9, 0x7f0404fa, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff, 0x7f040500};
    /**
     * Five entries, starting with 0x1010000, the smallest value in any array here.
     */
    public static final int[] styleableAttrs25 = {0x1010000, 0x10100da, 0x7f04038e, 0x7f040391, 0x7f0404dc};
    public static final int[] styleableAttrs26 = {0x10100d4, 0x7f040069, 0x7f04006a};
    /**
     * Three entries, all 0x0101-prefixed; 0x10100d0 also appears in styleableAttrs15 and
     * styleableAttrs16, and 0x10100f2 also appears in styleableAttrs05.
     */
    public static final int[] styleableAttrs27 = {0x10100d0, 0x10100f2, 0x10100f3};
}
