/*
 * Supplies fixed numbers for other code to read directly: int positions named ID_ and int arrays
 * named STYLEABLE_, with no methods, constructor logic or shared state beyond the arrays
 * themselves. A caller pairs an array with a position and reads the entry there. Nothing in the
 * class records which position belongs to which array. The only rule the code implies is that a
 * position must be below the length of the array it is applied to. Equal ids recur across many
 * arrays at different positions, so a position is meaningful only against its own array.
 */
package app.resources;

/*
 *    Attribute id arrays and the indices into them.
 */
public final class ResourceIds {
    /**
     * Each ID_ field is a compile-time constant, so javac copies its value into every class that
     * reads it and reading it does not initialize this class; after changing a value, callers must
     * be recompiled or they keep the old number. ID_d0 through ID_k0 (1 to 8) and ID_A0 through
     * ID_M0 (9 to 21) form one unbroken run rising by one per name, so an array indexed by all of
     * them needs at least 22 entries.
     */
    public static final int ID_A0 = 9;
    public static final int ID_A1 = 32;
    /**
     * Names may share a value: ID_A3, ID_A4, ID_B6 and many others are 0, so a value alone never
     * identifies which name was meant. ID_A3 through ID_D3 run 0 to 3.
     */
    public static final int ID_A3 = 0;
    public static final int ID_A4 = 0;
    /**
     * ID_t7 through ID_z7 (0 to 6) continue without a gap into ID_A7 through ID_Z7 (7 to 32). An
     * array indexed by the whole run therefore needs at least 33 entries, and ID_Z7 = 32 is the
     * highest position in it.
     */
    public static final int ID_A7 = 7;
    /**
     * ID_a8 through ID_z8 (33 to 58) lead into ID_A8 = 59, then ID_B8 jumps to 62, skipping 60 and
     * 61, and ID_C8 through ID_K8 reach 71. An array read at ID_K8 needs at least 72 entries.
     * STYLEABLE_E, STYLEABLE_W1, STYLEABLE_X1, STYLEABLE_Z1, STYLEABLE_K2 (76 entries) and
     * STYLEABLE_s7 (exactly 72) are long enough, while STYLEABLE_T0 with 42 entries would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ID_A8 = 59;
    public static final int ID_B0 = 10;
    public static final int ID_B1 = 33;
    public static final int ID_B3 = 1;
    public static final int ID_B4 = 1;
    /**
     * ID_B6 through ID_Z6 rise by one from 0 to 24 with no gap, so any array read with ID_Z6 needs
     * at least 25 entries.
     */
    public static final int ID_B6 = 0;
    public static final int ID_B7 = 8;
    public static final int ID_B8 = 62;
    public static final int ID_C0 = 11;
    public static final int ID_C1 = 34;
    public static final int ID_C3 = 2;
    public static final int ID_C6 = 1;
    public static final int ID_C7 = 9;
    public static final int ID_C8 = 63;
    public static final int ID_D0 = 12;
    public static final int ID_D1 = 35;
    public static final int ID_D3 = 3;
    public static final int ID_D6 = 2;
    public static final int ID_D7 = 10;
    public static final int ID_D8 = 64;
    public static final int ID_E0 = 13;
    public static final int ID_E1 = 36;
    /**
     * ID_E4, ID_F4 and ID_G4 restart at 0 and reach 2, as do ID_A4 and ID_B4 (0, 1) and ID_I4
     * through ID_K4 (0 to 2). Such short runs only fit arrays of at least three entries.
     */
    public static final int ID_E4 = 0;
    public static final int ID_E5 = 0;
    public static final int ID_E6 = 3;
    public static final int ID_E7 = 11;
    public static final int ID_E8 = 65;
    public static final int ID_F0 = 14;
    public static final int ID_F1 = 37;
    /**
     * ID_F3 = 1 begins a run that climbs through ID_I3 = 4 and then resumes at ID_J3 = 6.
     */
    public static final int ID_F3 = 1;
    public static final int ID_F4 = 1;
    public static final int ID_F6 = 4;
    public static final int ID_F7 = 12;
    public static final int ID_F8 = 66;
    /**
     * The single-letter names ID_G through ID_Z take 0 to 19 in order, so ID_Z = 19 needs an array
     * of at least 20 entries.
     */
    public static final int ID_G = 0;
    public static final int ID_G0 = 15;
    /**
     * The run ID_a1 (6) through ID_F1 (37) continues at ID_G1 = 39, skipping 38, and ends at ID_I1
     * = 41. Position 38 has no name in this run, and the highest, 41, needs at least 42 entries.
     */
    public static final int ID_G1 = 39;
    public static final int ID_G3 = 2;
    public static final int ID_G4 = 2;
    public static final int ID_G6 = 5;
    public static final int ID_G7 = 13;
    public static final int ID_G8 = 67;
    public static final int ID_H = 1;
    public static final int ID_H0 = 16;
    public static final int ID_H1 = 40;
    public static final int ID_H3 = 3;
    public static final int ID_H6 = 6;
    public static final int ID_H7 = 14;
    public static final int ID_H8 = 68;
    public static final int ID_I = 2;
    public static final int ID_I0 = 17;
    public static final int ID_I1 = 41;
    public static final int ID_I3 = 4;
    public static final int ID_I4 = 0;
    public static final int ID_I6 = 7;
    public static final int ID_I7 = 15;
    public static final int ID_I8 = 69;
    public static final int ID_J = 3;
    public static final int ID_J0 = 18;
    /**
     * ID_J3 = 6 follows ID_I3 = 4, so position 5 has no name in the run that runs on to ID_M3 = 9.
     */
    public static final int ID_J3 = 6;
    public static final int ID_J4 = 1;
    public static final int ID_J6 = 8;
    public static final int ID_J7 = 16;
    public static final int ID_J8 = 70;
    public static final int ID_K = 4;
    public static final int ID_K0 = 19;
    public static final int ID_K3 = 7;
    public static final int ID_K4 = 2;
    /**
     * ID_K5 = 0 stands alone among the upper-case 5-suffix names before ID_O5, so it gives no
     * length requirement beyond one entry.
     */
    public static final int ID_K5 = 0;
    public static final int ID_K6 = 9;
    public static final int ID_K7 = 17;
    public static final int ID_K8 = 71;
    public static final int ID_L = 5;
    public static final int ID_L0 = 20;
    public static final int ID_L3 = 8;
    public static final int ID_L6 = 10;
    public static final int ID_L7 = 18;
    public static final int ID_M = 6;
    public static final int ID_M0 = 21;
    /**
     * ID_M1 and ID_N1 (0, 1) and ID_P1 through ID_R1 (0 to 2) are separate short runs and do not
     * continue into ID_a1 = 6.
     */
    public static final int ID_M1 = 0;
    public static final int ID_M3 = 9;
    public static final int ID_M6 = 11;
    public static final int ID_M7 = 19;
    /**
     * ID_M8 through ID_O8 take 0 to 2. They share the 8 suffix with ID_A8 = 59 but not its range,
     * so the suffix does not imply one array.
     */
    public static final int ID_M8 = 0;
    public static final int ID_N = 7;
    /**
     * ID_N0 = 23 follows ID_M0 = 21, so within the run from ID_d0 position 22 has no name.
     */
    public static final int ID_N0 = 23;
    public static final int ID_N1 = 1;
    public static final int ID_N4 = 0;
    public static final int ID_N6 = 12;
    public static final int ID_N7 = 20;
    public static final int ID_N8 = 1;
    public static final int ID_O = 8;
    /**
     * The 2-suffix names form short runs from zero: ID_O2 and ID_P2 (0, 1), ID_S2 through ID_V2 (0
     * to 3), and ID_Y2 and ID_Z2 (0, 1).
     */
    public static final int ID_O2 = 0;
    /**
     * ID_O3 through ID_X3 rise from 0 to 9, so the last of them needs an array of at least 10
     * entries.
     */
    public static final int ID_O3 = 0;
    public static final int ID_O4 = 1;
    /**
     * ID_O5 through ID_X5 also rise from 0 to 9, matching the ID_O3 run value for value while
     * being separate names.
     */
    public static final int ID_O5 = 0;
    public static final int ID_O6 = 13;
    public static final int ID_O7 = 21;
    public static final int ID_O8 = 2;
    public static final int ID_P = 9;
    public static final int ID_P1 = 0;
    public static final int ID_P2 = 1;
    public static final int ID_P3 = 1;
    public static final int ID_P4 = 2;
    public static final int ID_P5 = 1;
    public static final int ID_P6 = 14;
    public static final int ID_P7 = 22;
    public static final int ID_Q = 10;
    public static final int ID_Q1 = 1;
    public static final int ID_Q3 = 2;
    public static final int ID_Q4 = 3;
    public static final int ID_Q5 = 2;
    public static final int ID_Q6 = 15;
    public static final int ID_Q7 = 23;
    public static final int ID_R = 11;
    /**
     * ID_R0 = 3 has no neighbours at 0 to 2 among the upper-case 0-suffix names, so the shown code
     * gives no run it belongs to.
     */
    public static final int ID_R0 = 3;
    public static final int ID_R1 = 2;
    public static final int ID_R3 = 3;
    public static final int ID_R4 = 4;
    public static final int ID_R5 = 3;
    public static final int ID_R6 = 16;
    public static final int ID_R7 = 24;
    public static final int ID_S = 12;
    public static final int ID_S2 = 0;
    public static final int ID_S3 = 4;
    public static final int ID_S5 = 4;
    public static final int ID_S6 = 17;
    public static final int ID_S7 = 25;
    public static final int ID_T = 13;
    public static final int ID_T2 = 1;
    public static final int ID_T3 = 5;
    public static final int ID_T5 = 5;
    public static final int ID_T6 = 18;
    public static final int ID_T7 = 26;
    public static final int ID_U = 14;
    /**
     * ID_U0 through ID_Z0 take 0 to 5, separate from ID_A0 = 9 despite the shared suffix.
     */
    public static final int ID_U0 = 0;
    public static final int ID_U2 = 2;
    public static final int ID_U3 = 6;
    public static final int ID_U5 = 6;
    public static final int ID_U6 = 19;
    public static final int ID_U7 = 27;
    public static final int ID_V = 15;
    public static final int ID_V0 = 1;
    public static final int ID_V2 = 3;
    public static final int ID_V3 = 7;
    public static final int ID_V5 = 7;
    public static final int ID_V6 = 20;
    public static final int ID_V7 = 28;
    public static final int ID_W = 16;
    public static final int ID_W0 = 2;
    public static final int ID_W3 = 8;
    public static final int ID_W5 = 8;
    public static final int ID_W6 = 21;
    public static final int ID_W7 = 29;
    public static final int ID_X = 17;
    public static final int ID_X0 = 3;
    public static final int ID_X3 = 9;
    public static final int ID_X5 = 9;
    public static final int ID_X6 = 22;
    public static final int ID_X7 = 30;
    public static final int ID_Y = 18;
    public static final int ID_Y0 = 4;
    public static final int ID_Y2 = 0;
    public static final int ID_Y6 = 23;
    public static final int ID_Y7 = 31;
    public static final int ID_Z = 19;
    public static final int ID_Z0 = 5;
    public static final int ID_Z2 = 1;
    /**
     * ID_Z3 = 0 is followed by ID_a3 = 2, and the run continues to ID_d3 = 5, so position 1 has no
     * name there.
     */
    public static final int ID_Z3 = 0;
    public static final int ID_Z6 = 24;
    public static final int ID_Z7 = 32;
    public static final int ID_a0 = 20;
    public static final int ID_a1 = 6;
    public static final int ID_a3 = 2;
    /**
     * ID_a4 through ID_g4 rise from 1 to 7, then ID_h4 and ID_i4 jump to 11 and 12, skipping 8 to
     * 10. Reading at ID_i4 needs at least 13 entries.
     */
    public static final int ID_a4 = 1;
    /**
     * ID_a6 through ID_e6 take 2 to 6 and overlap in value with the ID_B6 run, so the same number
     * appears under unrelated names.
     */
    public static final int ID_a6 = 2;
    /**
     * ID_a7 and ID_b7 are 25 and 26, not 33 and 34, so they do not extend the run ending at ID_Z7
     * = 32.
     */
    public static final int ID_a7 = 25;
    public static final int ID_a8 = 33;
    public static final int ID_b0 = 21;
    public static final int ID_b1 = 7;
    public static final int ID_b3 = 3;
    public static final int ID_b4 = 2;
    public static final int ID_b6 = 3;
    public static final int ID_b7 = 26;
    public static final int ID_b8 = 34;
    public static final int ID_c1 = 8;
    public static final int ID_c3 = 4;
    public static final int ID_c4 = 3;
    /**
     * ID_c5 through ID_g5 take 0 to 4.
     */
    public static final int ID_c5 = 0;
    public static final int ID_c6 = 4;
    public static final int ID_c8 = 35;
    public static final int ID_d0 = 1;
    public static final int ID_d1 = 9;
    public static final int ID_d3 = 5;
    public static final int ID_d4 = 4;
    public static final int ID_d5 = 1;
    public static final int ID_d6 = 5;
    /**
     * ID_d7 through ID_n7 rise from 0 to 10, then ID_o7 = 12 and ID_p7 = 14 each skip one value.
     */
    public static final int ID_d7 = 0;
    public static final int ID_d8 = 36;
    public static final int ID_e0 = 2;
    public static final int ID_e1 = 10;
    public static final int ID_e4 = 5;
    public static final int ID_e5 = 2;
    public static final int ID_e6 = 6;
    public static final int ID_e7 = 1;
    public static final int ID_e8 = 37;
    public static final int ID_f0 = 3;
    public static final int ID_f1 = 11;
    public static final int ID_f3 = 0;
    public static final int ID_f4 = 6;
    public static final int ID_f5 = 3;
    public static final int ID_f7 = 2;
    public static final int ID_f8 = 38;
    public static final int ID_g0 = 4;
    public static final int ID_g1 = 12;
    /**
     * ID_g2 = 0 and ID_h2 = 2 leave 1 unnamed, and the run then goes on through ID_l2 = 6.
     */
    public static final int ID_g2 = 0;
    public static final int ID_g3 = 1;
    public static final int ID_g4 = 7;
    public static final int ID_g5 = 4;
    public static final int ID_g7 = 3;
    public static final int ID_g8 = 39;
    public static final int ID_h0 = 5;
    public static final int ID_h1 = 13;
    public static final int ID_h2 = 2;
    public static final int ID_h3 = 2;
    public static final int ID_h4 = 11;
    public static final int ID_h7 = 4;
    public static final int ID_h8 = 40;
    public static final int ID_i0 = 6;
    public static final int ID_i1 = 14;
    public static final int ID_i2 = 3;
    public static final int ID_i3 = 3;
    public static final int ID_i4 = 12;
    /**
     * ID_i5 through ID_v5 rise from 0 to 13 without a gap, so ID_v5 needs an array of at least 14
     * entries.
     */
    public static final int ID_i5 = 0;
    /**
     * ID_i6 through ID_r6 rise from 0 to 9.
     */
    public static final int ID_i6 = 0;
    public static final int ID_i7 = 5;
    public static final int ID_i8 = 41;
    public static final int ID_j0 = 7;
    public static final int ID_j1 = 15;
    public static final int ID_j2 = 4;
    public static final int ID_j3 = 4;
    public static final int ID_j5 = 1;
    public static final int ID_j6 = 1;
    public static final int ID_j7 = 6;
    public static final int ID_j8 = 42;
    public static final int ID_k0 = 8;
    public static final int ID_k1 = 16;
    public static final int ID_k2 = 5;
    public static final int ID_k3 = 5;
    /**
     * ID_k4 through ID_o4 take 0 to 4, ID_p4 jumps to 6, and ID_q4 through ID_t4 continue from 7
     * to 10, so reading at ID_t4 needs at least 11 entries.
     */
    public static final int ID_k4 = 0;
    public static final int ID_k5 = 2;
    public static final int ID_k6 = 2;
    public static final int ID_k7 = 7;
    public static final int ID_k8 = 43;
    /**
     * The single-letter names ID_l through ID_t take 0 to 8, a run separate from ID_G through
     * ID_Z.
     */
    public static final int ID_l = 0;
    public static final int ID_l1 = 17;
    public static final int ID_l2 = 6;
    public static final int ID_l3 = 6;
    public static final int ID_l4 = 1;
    public static final int ID_l5 = 3;
    public static final int ID_l6 = 3;
    public static final int ID_l7 = 8;
    public static final int ID_l8 = 44;
    public static final int ID_m = 1;
    public static final int ID_m1 = 18;
    public static final int ID_m3 = 7;
    public static final int ID_m4 = 2;
    public static final int ID_m5 = 4;
    public static final int ID_m6 = 4;
    public static final int ID_m7 = 9;
    public static final int ID_m8 = 45;
    public static final int ID_n = 2;
    /**
     * ID_n0 through ID_p0 take 0 to 2, and ID_r0 through ID_z0 restart at 0 and reach 8.
     */
    public static final int ID_n0 = 0;
    public static final int ID_n1 = 19;
    public static final int ID_n2 = 0;
    public static final int ID_n3 = 8;
    public static final int ID_n4 = 3;
    public static final int ID_n5 = 5;
    public static final int ID_n6 = 5;
    public static final int ID_n7 = 10;
    public static final int ID_n8 = 46;
    public static final int ID_o = 3;
    public static final int ID_o0 = 1;
    public static final int ID_o1 = 20;
    public static final int ID_o2 = 1;
    public static final int ID_o3 = 9;
    public static final int ID_o4 = 4;
    public static final int ID_o5 = 6;
    public static final int ID_o6 = 6;
    public static final int ID_o7 = 12;
    public static final int ID_o8 = 47;
    public static final int ID_p = 4;
    public static final int ID_p0 = 2;
    public static final int ID_p1 = 21;
    public static final int ID_p3 = 10;
    public static final int ID_p4 = 6;
    public static final int ID_p5 = 7;
    public static final int ID_p6 = 7;
    public static final int ID_p7 = 14;
    public static final int ID_p8 = 48;
    public static final int ID_q = 5;
    public static final int ID_q1 = 22;
    public static final int ID_q3 = 11;
    public static final int ID_q4 = 7;
    public static final int ID_q5 = 8;
    public static final int ID_q6 = 8;
    public static final int ID_q8 = 49;
    public static final int ID_r = 6;
    public static final int ID_r0 = 0;
    public static final int ID_r1 = 23;
    public static final int ID_r2 = 0;
    public static final int ID_r3 = 12;
    public static final int ID_r4 = 8;
    public static final int ID_r5 = 9;
    public static final int ID_r6 = 9;
    public static final int ID_r7 = 0;
    public static final int ID_r8 = 50;
    public static final int ID_s = 7;
    public static final int ID_s0 = 1;
    public static final int ID_s1 = 24;
    public static final int ID_s3 = 13;
    public static final int ID_s4 = 9;
    public static final int ID_s5 = 10;
    public static final int ID_s8 = 51;
    public static final int ID_t = 8;
    public static final int ID_t0 = 2;
    public static final int ID_t1 = 25;
    public static final int ID_t3 = 14;
    public static final int ID_t4 = 10;
    public static final int ID_t5 = 11;
    /**
     * ID_t7 = 0 opens the run that carries on through ID_z7 = 6 into ID_A7 = 7.
     */
    public static final int ID_t7 = 0;
    public static final int ID_t8 = 52;
    public static final int ID_u0 = 3;
    public static final int ID_u1 = 26;
    public static final int ID_u3 = 15;
    public static final int ID_u5 = 12;
    public static final int ID_u7 = 1;
    public static final int ID_u8 = 53;
    public static final int ID_v0 = 4;
    public static final int ID_v1 = 27;
    public static final int ID_v3 = 16;
    public static final int ID_v5 = 13;
    public static final int ID_v7 = 2;
    public static final int ID_v8 = 54;
    /**
     * ID_w, ID_x and ID_y take 0 to 2.
     */
    public static final int ID_w = 0;
    public static final int ID_w0 = 5;
    public static final int ID_w1 = 28;
    public static final int ID_w2 = 0;
    /**
     * ID_f3 through ID_v3 rise from 0 to 16, then ID_w3 jumps to 19, skipping 17 and 18, and ID_x3
     * and ID_y3 reach 21. An array read at ID_y3 needs at least 22 entries.
     */
    public static final int ID_w3 = 19;
    public static final int ID_w7 = 3;
    public static final int ID_w8 = 55;
    public static final int ID_x = 1;
    public static final int ID_x0 = 6;
    public static final int ID_x1 = 29;
    public static final int ID_x2 = 1;
    public static final int ID_x3 = 20;
    public static final int ID_x4 = 0;
    public static final int ID_x7 = 4;
    public static final int ID_x8 = 56;
    public static final int ID_y = 2;
    public static final int ID_y0 = 7;
    public static final int ID_y1 = 30;
    public static final int ID_y2 = 2;
    public static final int ID_y3 = 21;
    public static final int ID_y4 = 1;
    public static final int ID_y7 = 5;
    public static final int ID_y8 = 57;
    public static final int ID_z0 = 8;
    public static final int ID_z1 = 31;
    public static final int ID_z7 = 6;
    /**
     * ID_z8 = 58 is followed in value by ID_A8 = 59, tying the lower-case and upper-case 8-suffix
     * names into one run.
     */
    public static final int ID_z8 = 58;
    /**
     * Unlike the ID_ constants, the array fields are built when the class is initialized, and
     * callers share that one instance rather than a copy. STYLEABLE_a lists 29 ids in ascending
     * order, so its valid positions are 0 to 28.
     */
    public static final int[] STYLEABLE_a = {2130968653, 2130968660, 2130968661, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968944, 2130968967, 2130968968, 2130969003, 2130969127, 2130969135, 2130969141, 2130969142, 2130969146, 2130969165, 2130969187, 2130969329, 2130969460, 2130969515, 2130969522, 2130969523, 2130969676, 2130969680, 2130969814, 2130969828};
    /**
     * With one entry, only position 0 is valid. The same id 16842931 is also the first entry of
     * STYLEABLE_M2, STYLEABLE_b2 and STYLEABLE_x5.
     */
    public static final int[] STYLEABLE_b = {16842931};
    public static final int[] STYLEABLE_c = {16843071};
    /**
     * An empty array: its length is 0, a loop over it runs zero times, and reading any position
     * throws ArrayIndexOutOfBoundsException, since every ID_ constant is 0 or more. STYLEABLE_z is
     * a separate empty instance, so the two compare unequal with ==.
     */
    public static final int[] STYLEABLE_d = new int[0];
    /**
     * Its first two ids match STYLEABLE_a at positions 0 and 1, but 2130969127 sits at position 3
     * here and at 13 in STYLEABLE_a. A position taken from one array cannot be reused on another.
     */
    public static final int[] STYLEABLE_e = {2130968653, 2130968660, 2130968813, 2130969127, 2130969680, 2130969828};
    public static final int[] STYLEABLE_f = {2130969032, 2130969171};
    public static final int[] STYLEABLE_g = {16842994, 2130968728, 2130968731, 2130969318, 2130969319, 2130969455, 2130969595, 2130969603};
    /**
     * STYLEABLE_u6 holds the same six ids in the same order, but as a separate array, so a change
     * to one does not reach the other.
     */
    public static final int[] STYLEABLE_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_i = {16842960, 16843161};
    /**
     * 16843161 is at position 1 in STYLEABLE_i, at position 0 here, and is the only entry of
     * STYLEABLE_v6.
     */
    public static final int[] STYLEABLE_j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_k = {16842964, 16843919, 16844096, 2130969003, 2130969033, 2130969307, 2130969308, 2130969309, 2130969666};
    public static final int[] STYLEABLE_u = {2130969657, 2130969658, 2130969662, 2130969663};
    public static final int[] STYLEABLE_v = {2130969302, 2130969303, 2130969304};
    /**
     * A second empty array. Like STYLEABLE_d, it gives no valid position.
     */
    public static final int[] STYLEABLE_z = new int[0];
    public static final int[] STYLEABLE_A = {16843033, 2130969645, 2130969811, 2130969812};
    public static final int[] STYLEABLE_B = {16843074, 2130969805, 2130969806, 2130969807};
    public static final int[] STYLEABLE_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * With 22 entries, valid positions are 0 to 21. Its first id, 16842804, also starts
     * STYLEABLE_C, STYLEABLE_T0, STYLEABLE_H4, STYLEABLE_L5, STYLEABLE_M5, STYLEABLE_Q8 and
     * STYLEABLE_L8.
     */
    public static final int[] STYLEABLE_D = {16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968983, 2130968984, 2130968985, 2130968986, 2130968988, 2130968989, 2130968990, 2130968991, 2130969007, 2130969065, 2130969103, 2130969112, 2130969214, 2130969311, 2130969724, 2130969779};
    /**
     * One of the longest arrays here, with well over 100 entries. It is long enough for every ID_
     * value, the largest being 71.
     */
    public static final int[] STYLEABLE_E = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968645, 2130968699, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968733, 2130968734, 2130968760, 2130968771, 2130968826, 2130968827, 2130968828, 2130968830, 2130968831, 2130968832, 2130968833, 2130968858, 2130968860, 2130968882, 2130968915, 2130968964, 2130968965, 2130968966, 2130968973, 2130968978, 2130968995, 2130968996, 2130968999, 2130969000, 2130969001, 2130969141, 2130969159, 2130969314, 2130969315, 2130969316, 2130969317, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969488, 2130969489, 2130969490, 2130969514, 2130969516, 2130969530, 2130969532, 2130969533, 2130969534, 2130969565, 2130969566, 2130969567, 2130969568, 2130969637, 2130969638, 2130969687, 2130969747, 2130969749, 2130969750, 2130969751, 2130969753, 2130969754, 2130969755, 2130969756, 2130969767, 2130969768, 2130969831, 2130969832, 2130969834, 2130969835, 2130969873, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896};
    public static final int[] STYLEABLE_F = {2130968654, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130969143, 2130969144, 2130969385, 2130969467, 2130969469, 2130969871, 2130969872};
    public static final int[] STYLEABLE_c0 = {16843065, 2130969132, 2130969166, 2130969399, 2130969585, 2130969587, 2130969843, 2130969846, 2130969851};
    public static final int[] STYLEABLE_l0 = {2130968616, 2130968662, 2130969003, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969136, 2130969394, 2130969459, 2130969481, 2130969483, 2130969484, 2130969548};
    public static final int[] STYLEABLE_m0 = {16843072, 2130968890, 2130969181};
    public static final int[] STYLEABLE_q0 = {16843039, 16843040, 16843840, 2130968662, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130969119, 2130969334, 2130969335, 2130969336, 2130969481, 2130969483, 2130969484, 2130969487, 2130969572, 2130969580, 2130969584};
    public static final int[] STYLEABLE_O0 = {2130968625};
    public static final int[] STYLEABLE_P0 = {2130969529, 2130969583};
    public static final int[] STYLEABLE_Q0 = {16843071, 16843072, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743, 2130968906, 2130968907, 2130968909, 2130968910, 2130968912};
    public static final int[] STYLEABLE_S0 = {16843016, 2130968757, 2130968758, 2130968759};
    /**
     * 42 entries, so positions above 41, such as the ID_A8 run, overrun it.
     */
    public static final int[] STYLEABLE_T0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968763, 2130968764, 2130968768, 2130968769, 2130968772, 2130968773, 2130968774, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968787, 2130968788, 2130968789, 2130968791, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130969019, 2130969133, 2130969147, 2130969151, 2130969550, 2130969572, 2130969580, 2130969592, 2130969769, 2130969784};
    public static final int[] STYLEABLE_J1 = {2130968762, 2130968783, 2130968784, 2130968785, 2130969569, 2130969604, 2130969605};
    public static final int[] STYLEABLE_K1 = {2130969167, 2130969169, 2130969170};
    public static final int[] STYLEABLE_L1 = {2130968802, 2130968805};
    public static final int[] STYLEABLE_O1 = {2130968803, 2130969365, 2130969570};
    public static final int[] STYLEABLE_S1 = {2130968817, 2130968818, 2130968819, 2130968913, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969050, 2130969114, 2130969389, 2130969559, 2130969561, 2130969667, 2130969814, 2130969816, 2130969817, 2130969824, 2130969827, 2130969830};
    public static final int[] STYLEABLE_T1 = {2130969225, 2130969226};
    public static final int[] STYLEABLE_U1 = {16843173, 16843551, 16844359, 2130968626, 2130969210};
    public static final int[] STYLEABLE_V1 = {16843015, 2130968725, 2130968735, 2130968736};
    /**
     * STYLEABLE_W1, STYLEABLE_X1 and STYLEABLE_Z1 share long stretches of ids, yet positions
     * differ. Z1 inserts 16843189 and 16843190 after 16843072, shifting every later W1 id two
     * places, and it also omits 2130969248 and 2130969271.
     */
    public static final int[] STYLEABLE_W1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968632, 2130968680, 2130968681, 2130968682, 2130968756, 2130968895, 2130968896, 2130968982, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969123, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969292, 2130969306, 2130969449, 2130969450, 2130969496, 2130969503, 2130969508, 2130969524, 2130969525, 2130969526, 2130969854, 2130969856, 2130969858, 2130969878};
    public static final int[] STYLEABLE_X1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968680, 2130968681, 2130968682, 2130968756, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968892, 2130968895, 2130968896, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969123, 2130969218, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969292, 2130969297, 2130969306};
    public static final int[] STYLEABLE_Y1 = {2130968898, 2130969507};
    /**
     * Because of the insertions and omissions noted for STYLEABLE_W1, the same id here usually
     * sits at a different position than in STYLEABLE_W1 or STYLEABLE_X1.
     */
    public static final int[] STYLEABLE_Z1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968632, 2130968680, 2130968681, 2130968682, 2130968756, 2130968891, 2130968895, 2130968896, 2130968962, 2130968982, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969123, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969292, 2130969306, 2130969449, 2130969450, 2130969496, 2130969503, 2130969508, 2130969526, 2130969856, 2130969858};
    public static final int[] STYLEABLE_a2 = {2130969209, 2130969665};
    public static final int[] STYLEABLE_b2 = {16842931, 2130969222, 2130969223, 2130969224, 2130969276, 2130969290, 2130969291};
    public static final int[] STYLEABLE_c2 = {2130968643, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968945, 2130968946, 2130968947, 2130969396};
    public static final int[] STYLEABLE_d2 = {2130968641, 2130968642, 2130968679, 2130968825, 2130968987, 2130969118, 2130969636, 2130969790};
    /**
     * A single entry, 2130969003, which also appears inside longer arrays such as STYLEABLE_a at
     * position 12, STYLEABLE_k, STYLEABLE_l0 and STYLEABLE_f2.
     */
    public static final int[] STYLEABLE_e2 = {2130969003};
    public static final int[] STYLEABLE_f2 = {2130968816, 2130969003, 2130969043, 2130969044, 2130969133, 2130969592, 2130969596};
    public static final int[] STYLEABLE_m2 = {2130968683, 2130968684};
    public static final int[] STYLEABLE_p2 = {16842766, 2130968662, 2130968663, 2130968698, 2130969003, 2130969019, 2130969058, 2130969059, 2130969133, 2130969145, 2130969387, 2130969521, 2130969550, 2130969572, 2130969580, 2130969592, 2130969866};
    /**
     * Holds only the first id of STYLEABLE_m2, so position 0 reads the same value in both, while
     * position 1 exists only in STYLEABLE_m2.
     */
    public static final int[] STYLEABLE_q2 = {2130968683};
    public static final int[] STYLEABLE_s2 = {2130969198, 2130969312};
    public static final int[] STYLEABLE_t2 = {2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110};
    public static final int[] STYLEABLE_u2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969102, 2130969111, 2130969112, 2130969113, 2130969863};
    public static final int[] STYLEABLE_v2 = {16843017, 16843264, 2130969116};
    public static final int[] STYLEABLE_z2 = {16842755, 16842960, 16842961};
    /**
     * Equals STYLEABLE_z2 without its middle id, so 16842961 is at position 1 here and at position
     * 2 there.
     */
    public static final int[] STYLEABLE_A2 = {16842755, 16842961};
    public static final int[] STYLEABLE_B2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_C2 = {16843173, 16844052};
    public static final int[] STYLEABLE_D2 = {2130968628, 2130968695, 2130968719, 2130968914, 2130968935, 2130969160, 2130969161, 2130969162, 2130969163, 2130969479, 2130969552, 2130969553, 2130969556, 2130969880};
    public static final int[] STYLEABLE_E2 = {2130969334, 2130969335, 2130969336, 2130969481, 2130969483, 2130969484, 2130969487};
    public static final int[] STYLEABLE_F2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968937, 2130969117, 2130969449, 2130969451, 2130969854, 2130969856, 2130969858};
    /**
     * STYLEABLE_G2 and STYLEABLE_I2 both have 21 entries and agree on positions 0 to 15. From
     * position 16 they differ: 2130969882 here, 2130969881 in STYLEABLE_I2.
     */
    public static final int[] STYLEABLE_G2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968937, 2130969117, 2130969449, 2130969451, 2130969856, 2130969858, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886};
    public static final int[] STYLEABLE_H2 = {2130968937, 2130968982, 2130969117, 2130969207, 2130969451, 2130969496, 2130969498, 2130969499, 2130969500, 2130969501, 2130969606, 2130969856};
    public static final int[] STYLEABLE_I2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968937, 2130969117, 2130969449, 2130969451, 2130969856, 2130969858, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885};
    public static final int[] STYLEABLE_J2 = {2130969117, 2130969451, 2130969452, 2130969453, 2130969470, 2130969472, 2130969473, 2130969860, 2130969861, 2130969862, 2130969875, 2130969876, 2130969877};
    /**
     * 76 entries, so every ID_ value up to ID_K8 = 71 fits inside it.
     */
    public static final int[] STYLEABLE_K2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968680, 2130968681, 2130968682, 2130968756, 2130968895, 2130968896, 2130969123, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969292, 2130969306, 2130969386, 2130969391, 2130969398, 2130969402};
    public static final int[] STYLEABLE_L2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968968, 2130968976, 2130969392, 2130969591};
    public static final int[] STYLEABLE_M2 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_N2 = {2130969164, 2130969168};
    public static final int[] STYLEABLE_Q2 = {16843436, 16843437};
    public static final int[] STYLEABLE_R2 = {2130968655, 2130968656, 2130968657, 2130968658};
    public static final int[] STYLEABLE_W2 = {2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342};
    public static final int[] STYLEABLE_X2 = {16843296, 16843916, 2130969599, 2130969600, 2130969601, 2130969602};
    public static final int[] STYLEABLE_e3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968662, 2130968663, 2130968923, 2130969003, 2130969146, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969550, 2130969572, 2130969580, 2130969668, 2130969669, 2130969829};
    public static final int[] STYLEABLE_z3 = {16842766, 2130968761, 2130969569, 2130969605};
    public static final int[] STYLEABLE_E3 = {16843277, 2130968950, 2130968951, 2130968952, 2130968953, 2130969465, 2130969531, 2130969897, 2130969898, 2130969899};
    public static final int[] STYLEABLE_N3 = {16843191, 16843192, 16843193, 16843194, 2130969179, 2130969191, 2130969192, 2130969199, 2130969200, 2130969204};
    public static final int[] STYLEABLE_Y3 = {16843237, 2130968740, 2130968763, 2130968765, 2130968766, 2130968767, 2130968768, 2130969550, 2130969572, 2130969580, 2130969659, 2130969668, 2130969669};
    public static final int[] STYLEABLE_j4 = {16843015, 2130968725, 2130968727, 2130968729, 2130968730, 2130968735, 2130968755, 2130968770, 2130969021, 2130969028, 2130969869};
    public static final int[] STYLEABLE_u4 = {2130969660, 2130969661};
    public static final int[] STYLEABLE_v4 = {2130968969, 2130968974, 2130968975, 2130968977, 2130969215};
    public static final int[] STYLEABLE_w4 = {2130968735, 2130969869};
    public static final int[] STYLEABLE_z4 = {2130969572, 2130969580};
    public static final int[] STYLEABLE_C4 = {2130969793, 2130969794, 2130969795, 2130969847, 2130969848, 2130969849};
    public static final int[] STYLEABLE_D4 = {16843958, 16844159, 2130969311};
    /**
     * Differs from STYLEABLE_D4 only at position 0 (16842804 here, 16843958 there). Positions 1
     * and 2 read the same ids in both.
     */
    public static final int[] STYLEABLE_H4 = {16842804, 16844159, 2130969311};
    public static final int[] STYLEABLE_L4 = {2130968804, 2130969208};
    public static final int[] STYLEABLE_M4 = {2130969330, 2130969332, 2130969459, 2130969677, 2130969815};
    public static final int[] STYLEABLE_S4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_T4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968899, 2130969152, 2130969153, 2130969468, 2130969586, 2130969837};
    public static final int[] STYLEABLE_U4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969520, 2130969670};
    public static final int[] STYLEABLE_V4 = {2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408};
    public static final int[] STYLEABLE_W4 = {2130968629, 2130968632, 2130968982, 2130969448, 2130969450, 2130969496, 2130969524, 2130969525, 2130969526, 2130969856};
    public static final int[] STYLEABLE_X4 = {2130969471, 2130969474};
    public static final int[] STYLEABLE_Y4 = {2130968638, 2130968936, 2130969218, 2130969409, 2130969449, 2130969593};
    public static final int[] STYLEABLE_Z4 = {2130968954, 2130969219};
    public static final int[] STYLEABLE_a5 = {2130969721, 2130969722, 2130969723};
    public static final int[] STYLEABLE_b5 = {16843093, 16843097, 16843173, 2130969333, 2130969572};
    public static final int[] STYLEABLE_h5 = {2130968662, 2130969003, 2130969177, 2130969178, 2130969183, 2130969184, 2130969188, 2130969189, 2130969190, 2130969202, 2130969203, 2130969204, 2130969213, 2130969393};
    public static final int[] STYLEABLE_w5 = {2130969126, 2130969186, 2130969395, 2130969481, 2130969487};
    public static final int[] STYLEABLE_x5 = {16842931, 16842964, 16842973, 16843039, 2130968701, 2130968974, 2130968975, 2130968993, 2130969003, 2130969126, 2130969178, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969201, 2130969204, 2130969205, 2130969393, 2130969572, 2130969580, 2130969671, 2130969672, 2130969673, 2130969674, 2130969838};
    public static final int[] STYLEABLE_y5 = {2130968801, 2130969719};
    public static final int[] STYLEABLE_z5 = {2130968644, 2130968979, 2130968980, 2130968981, 2130969310, 2130969382, 2130969390, 2130969454, 2130969463, 2130969476, 2130969551, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969839, 2130969840, 2130969841};
    public static final int[] STYLEABLE_A5 = {16843126, 16843465, 2130969478};
    public static final int[] STYLEABLE_B5 = {2130969656};
    public static final int[] STYLEABLE_C5 = {16842972, 16843551, 2130969264, 2130969449, 2130969878};
    public static final int[] STYLEABLE_D5 = {2130969365};
    public static final int[] STYLEABLE_F5 = {2130969400, 2130969870};
    public static final int[] STYLEABLE_G5 = {2130969480, 2130969486};
    public static final int[] STYLEABLE_H5 = {16842948, 16842987, 16842993, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969220, 2130969549, 2130969635, 2130969646};
    public static final int[] STYLEABLE_I5 = {2130969172};
    public static final int[] STYLEABLE_J5 = {2130968690};
    public static final int[] STYLEABLE_L5 = {16842804, 16843087, 16843088, 2130968955, 2130968958, 2130969003, 2130969115, 2130969134, 2130969459, 2130969668, 2130969669, 2130969813};
    /**
     * 27 entries, positions 0 to 26. This is too short for ID_Z7 = 32 or anything in the ID_a8
     * run.
     */
    public static final int[] STYLEABLE_M5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631, 2130968646, 2130968806, 2130968889, 2130968957, 2130969121, 2130969126, 2130969134, 2130969154, 2130969217, 2130969527, 2130969528, 2130969562, 2130969563, 2130969564, 2130969675, 2130969684, 2130969868, 2130969879};
    public static final int[] STYLEABLE_N5 = {2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928};
    public static final int[] STYLEABLE_Y5 = {2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130969572, 2130969580, 2130969668, 2130969669};
    public static final int[] STYLEABLE_Z5 = {16843039, 16843040, 16843840, 2130968662, 2130968685, 2130968917, 2130969572, 2130969580};
    public static final int[] STYLEABLE_f6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969124, 2130969125, 2130969211, 2130969212, 2130969401, 2130969791, 2130969792, 2130969796, 2130969797, 2130969798, 2130969802, 2130969803, 2130969804, 2130969808, 2130969809, 2130969810, 2130969843, 2130969844, 2130969845, 2130969850};
    public static final int[] STYLEABLE_g6 = {2130969632, 2130969633, 2130969634};
    public static final int[] STYLEABLE_h6 = {16843039, 2130968613, 2130968633, 2130968659, 2130968662, 2130968663, 2130969003, 2130969383, 2130969572, 2130969580};
    public static final int[] STYLEABLE_s6 = {16842930, 16843126, 16843131, 16843362, 2130969515};
    public static final int[] STYLEABLE_t6 = {16842960, 2130968897};
    public static final int[] STYLEABLE_u6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_v6 = {16843161};
    public static final int[] STYLEABLE_w6 = {2130968959};
    public static final int[] STYLEABLE_x6 = {16843044, 16843045, 16843074, 2130969594, 2130969639, 2130969685, 2130969686, 2130969688, 2130969799, 2130969800, 2130969801, 2130969842, 2130969852, 2130969853};
    /**
     * Its only id, 2130969869, is also the last entry of STYLEABLE_j4 and STYLEABLE_w4.
     */
    public static final int[] STYLEABLE_y6 = {2130969869};
    public static final int[] STYLEABLE_z6 = {16842754, 16842994, 16843087};
    /**
     * 27 ascending ids from 2130969689 to 2130969717, with 2130969711 and 2130969714 absent, so
     * from those points the position no longer equals the id minus 2130969689.
     */
    public static final int[] STYLEABLE_A6 = {2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969712, 2130969713, 2130969715, 2130969716, 2130969717};
    public static final int[] STYLEABLE_c7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969103, 2130969112, 2130969724, 2130969779};
    public static final int[] STYLEABLE_q7 = {2130969774};
    /**
     * Exactly 72 entries, so position 71, the value of ID_K8, is its last valid position, and
     * nothing above it fits.
     */
    public static final int[] STYLEABLE_s7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968714, 2130968715, 2130968716, 2130968717, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969034, 2130969128, 2130969129, 2130969130, 2130969131, 2130969137, 2130969138, 2130969139, 2130969140, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969504, 2130969505, 2130969506, 2130969517, 2130969518, 2130969519, 2130969572, 2130969580, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969681, 2130969682, 2130969683};
    public static final int[] STYLEABLE_L8 = {16842804, 2130969017, 2130969018};
    public static final int[] STYLEABLE_P8 = {16842927, 16843072, 2130968726, 2130968814, 2130968815, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130969329, 2130969331, 2130969384, 2130969393, 2130969457, 2130969458, 2130969515, 2130969676, 2130969678, 2130969679, 2130969814, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969825, 2130969826};
    public static final int[] STYLEABLE_Q8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968662};
    public static final int[] STYLEABLE_R8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969854};
    public static final int[] STYLEABLE_S8 = {16842960, 2130968652, 2130968893, 2130968894, 2130968997, 2130969219, 2130969446, 2130969496, 2130969647, 2130969855, 2130969857};
    public static final int[] STYLEABLE_T8 = {2130968897, 2130969544, 2130969545, 2130969546, 2130969547};
    public static final int[] STYLEABLE_U8 = {16842752, 16842970, 2130969482, 2130969485, 2130969789};
    public static final int[] STYLEABLE_V8 = {16842964, 2130968662, 2130968663};
    /**
     * Its single id, 16842948, is also the first entry of STYLEABLE_W1, STYLEABLE_X1,
     * STYLEABLE_Z1, STYLEABLE_K2 and STYLEABLE_H5.
     */
    public static final int[] STYLEABLE_W8 = {16842948};
    /**
     * Three entries. 16842960 here also opens STYLEABLE_S8 and STYLEABLE_t6, again at position 0.
     */
    public static final int[] STYLEABLE_X8 = {16842960, 16842994, 16842995};
}
