/*
 * Holds two kinds of static data: int constants that name positions, and int arrays of attribute
 * ids that those positions are read from, so a caller reads one id as array[INDEX_…]. The class
 * has no methods; the int constants are compile-time constants, while the arrays are built when
 * the class initializes. The same id often appears in several arrays at different positions, so a
 * position only has meaning together with the array it was taken for. Values inside each array run
 * in ascending order, so inserting or removing one entry shifts every later position in that array
 * by one.
 */
package app.resources;

/** Attribute index constants and the attribute id arrays they index into. */
public abstract class ResourceIds {
  /**
   * Constants like this one are constant variables, so Java copies their values into calling
   * classes at compile time. A caller compiled against an older value keeps that value until it is
   * recompiled. Reading one of them also does not trigger static initialization of this class,
   * whereas reading any of the arrays below does.
   */
  public static final int INDEX_A0 = 23;
  /**
   * A value alone does not identify a constant or an array. INDEX_A2, INDEX_B1, INDEX_B3,
   * INDEX_E8, INDEX_G and INDEX_H0 are all 0, among others, and each is only correct for the array
   * it was defined against.
   */
  public static final int INDEX_A2 = 0;
  public static final int INDEX_A5 = 6;
  public static final int INDEX_A6 = 7;
  /**
   * The uppercase names ending in 7 rise by one per letter, from INDEX_A7 = 15 to INDEX_Z7 = 40.
   * The lowercase names ending in 8 carry on from INDEX_a8 = 41. INDEX_A8, INDEX_B8 and INDEX_C8
   * take 69, 70 and 71.
   */
  public static final int INDEX_A7 = 15;
  /**
   * An array read at 69 needs at least 70 entries. Only six arrays here are that long: STYLEABLE_E
   * (127), STYLEABLE_I1 (124), STYLEABLE_L1 (122), STYLEABLE_J1 (115), STYLEABLE_q2 (76) and
   * STYLEABLE_k7 (72). Any shorter array throws ArrayIndexOutOfBoundsException at this position.
   */
  public static final int INDEX_A8 = 69;
  public static final int INDEX_B1 = 0;
  public static final int INDEX_B2 = 1;
  public static final int INDEX_B3 = 0;
  public static final int INDEX_B6 = 8;
  public static final int INDEX_B7 = 16;
  public static final int INDEX_B8 = 70;
  public static final int INDEX_C1 = 1;
  public static final int INDEX_C2 = 2;
  public static final int INDEX_C3 = 1;
  /**
   * INDEX_A5 = 6 stands apart from the rest of this run. The other uppercase names ending in 5
   * start at INDEX_C5 = 0 and INDEX_D5 = 2, skipping 1, then rise by one per letter to INDEX_X5 =
   * 22. An array read at INDEX_X5 must therefore have at least 23 entries.
   */
  public static final int INDEX_C5 = 0;
  public static final int INDEX_C6 = 9;
  public static final int INDEX_C7 = 17;
  /**
   * 71 is the largest value held by any constant in this class. With STYLEABLE_k7, which has
   * exactly 72 entries, it reads the last one, 2130969697. With any array of 71 or fewer entries,
   * the read throws ArrayIndexOutOfBoundsException.
   */
  public static final int INDEX_C8 = 71;
  public static final int INDEX_D1 = 2;
  public static final int INDEX_D2 = 3;
  public static final int INDEX_D3 = 2;
  public static final int INDEX_D5 = 2;
  public static final int INDEX_D6 = 10;
  public static final int INDEX_D7 = 18;
  public static final int INDEX_E0 = 3;
  public static final int INDEX_E2 = 4;
  public static final int INDEX_E3 = 3;
  public static final int INDEX_E5 = 3;
  public static final int INDEX_E6 = 11;
  public static final int INDEX_E7 = 19;
  /**
   * INDEX_E8, INDEX_F8 and INDEX_G8 restart at 0, 1 and 2 instead of following INDEX_C8 = 71.
   * INDEX_J8 through INDEX_Q8 likewise run 0 to 7. The letter-and-digit suffix therefore does not
   * by itself show which run a constant belongs to.
   */
  public static final int INDEX_E8 = 0;
  public static final int INDEX_F2 = 5;
  public static final int INDEX_F3 = 4;
  public static final int INDEX_F5 = 4;
  public static final int INDEX_F6 = 12;
  public static final int INDEX_F7 = 20;
  public static final int INDEX_F8 = 1;
  /**
   * The single-letter names INDEX_G to INDEX_R take 0 to 11 in order. INDEX_T to INDEX_Z
   * separately take 1 to 7, so INDEX_H and INDEX_T are both 1 and INDEX_N and INDEX_Z are both 7.
   */
  public static final int INDEX_G = 0;
  public static final int INDEX_G3 = 5;
  public static final int INDEX_G5 = 5;
  public static final int INDEX_G6 = 13;
  public static final int INDEX_G7 = 21;
  public static final int INDEX_G8 = 2;
  public static final int INDEX_H = 1;
  /**
   * The uppercase names ending in 0 go INDEX_H0 = 0 and INDEX_I0 = 1, jump to INDEX_J0 = 3 with no
   * name in this run holding 2, and then climb by one to INDEX_Z0 = 19. INDEX_E0 = 3 and INDEX_A0
   * = 23 sit outside this run.
   */
  public static final int INDEX_H0 = 0;
  /**
   * The names ending in 2 from INDEX_H2 = 0 rise by one to INDEX_X2 = 16, then jump to INDEX_Y2 =
   * 19 and INDEX_Z2 = 20. An array read at INDEX_Z2 must hold at least 21 entries.
   */
  public static final int INDEX_H2 = 0;
  public static final int INDEX_H3 = 6;
  public static final int INDEX_H5 = 6;
  public static final int INDEX_H6 = 14;
  public static final int INDEX_H7 = 22;
  public static final int INDEX_I = 2;
  public static final int INDEX_I0 = 1;
  public static final int INDEX_I2 = 1;
  public static final int INDEX_I3 = 7;
  public static final int INDEX_I5 = 7;
  public static final int INDEX_I6 = 15;
  public static final int INDEX_I7 = 23;
  public static final int INDEX_J = 3;
  public static final int INDEX_J0 = 3;
  public static final int INDEX_J2 = 2;
  /**
   * INDEX_J3 = 11 and INDEX_K3 = 12 follow INDEX_I3 = 7, while 8, 9 and 10 are held by INDEX_T3,
   * INDEX_U3 and INDEX_V3 further down. Alphabetical order of these names does not follow their
   * numeric order.
   */
  public static final int INDEX_J3 = 11;
  public static final int INDEX_J5 = 8;
  public static final int INDEX_J6 = 16;
  public static final int INDEX_J7 = 24;
  public static final int INDEX_J8 = 0;
  public static final int INDEX_K = 4;
  public static final int INDEX_K0 = 4;
  public static final int INDEX_K2 = 3;
  public static final int INDEX_K3 = 12;
  public static final int INDEX_K5 = 9;
  public static final int INDEX_K6 = 17;
  public static final int INDEX_K7 = 25;
  public static final int INDEX_K8 = 1;
  public static final int INDEX_L = 5;
  public static final int INDEX_L0 = 5;
  public static final int INDEX_L2 = 4;
  public static final int INDEX_L5 = 10;
  public static final int INDEX_L6 = 18;
  public static final int INDEX_L7 = 26;
  public static final int INDEX_L8 = 2;
  public static final int INDEX_M = 6;
  public static final int INDEX_M0 = 6;
  public static final int INDEX_M2 = 5;
  public static final int INDEX_M3 = 0;
  public static final int INDEX_M5 = 11;
  public static final int INDEX_M6 = 19;
  public static final int INDEX_M7 = 27;
  public static final int INDEX_M8 = 3;
  public static final int INDEX_N = 7;
  public static final int INDEX_N0 = 7;
  public static final int INDEX_N2 = 6;
  public static final int INDEX_N3 = 1;
  public static final int INDEX_N5 = 12;
  public static final int INDEX_N6 = 20;
  public static final int INDEX_N7 = 28;
  public static final int INDEX_N8 = 4;
  public static final int INDEX_O = 8;
  public static final int INDEX_O0 = 8;
  public static final int INDEX_O2 = 7;
  public static final int INDEX_O3 = 2;
  public static final int INDEX_O5 = 13;
  public static final int INDEX_O6 = 21;
  public static final int INDEX_O7 = 29;
  public static final int INDEX_O8 = 5;
  public static final int INDEX_P = 9;
  public static final int INDEX_P0 = 9;
  public static final int INDEX_P2 = 8;
  public static final int INDEX_P3 = 3;
  public static final int INDEX_P5 = 14;
  public static final int INDEX_P6 = 22;
  public static final int INDEX_P7 = 30;
  public static final int INDEX_P8 = 6;
  public static final int INDEX_Q = 10;
  public static final int INDEX_Q0 = 10;
  public static final int INDEX_Q2 = 9;
  public static final int INDEX_Q3 = 4;
  public static final int INDEX_Q5 = 15;
  public static final int INDEX_Q6 = 23;
  public static final int INDEX_Q7 = 31;
  public static final int INDEX_Q8 = 7;
  public static final int INDEX_R = 11;
  public static final int INDEX_R0 = 11;
  public static final int INDEX_R2 = 10;
  /**
   * In the run from INDEX_M3 = 0 to INDEX_V3 = 10, the value 5 is skipped between INDEX_Q3 = 4 and
   * INDEX_R3 = 6. Elsewhere in the class, INDEX_G3 and INDEX_H3 hold 5 and 6.
   */
  public static final int INDEX_R3 = 6;
  public static final int INDEX_R4 = 0;
  public static final int INDEX_R5 = 16;
  public static final int INDEX_R6 = 24;
  public static final int INDEX_R7 = 32;
  public static final int INDEX_S0 = 12;
  public static final int INDEX_S2 = 11;
  public static final int INDEX_S3 = 7;
  public static final int INDEX_S5 = 17;
  public static final int INDEX_S6 = 25;
  public static final int INDEX_S7 = 33;
  public static final int INDEX_T = 1;
  public static final int INDEX_T0 = 13;
  public static final int INDEX_T1 = 0;
  public static final int INDEX_T2 = 12;
  public static final int INDEX_T3 = 8;
  public static final int INDEX_T5 = 18;
  public static final int INDEX_T6 = 26;
  public static final int INDEX_T7 = 34;
  public static final int INDEX_U = 2;
  public static final int INDEX_U0 = 14;
  public static final int INDEX_U1 = 1;
  public static final int INDEX_U2 = 13;
  public static final int INDEX_U3 = 9;
  public static final int INDEX_U5 = 19;
  public static final int INDEX_U7 = 35;
  public static final int INDEX_V = 3;
  public static final int INDEX_V0 = 15;
  public static final int INDEX_V2 = 14;
  public static final int INDEX_V3 = 10;
  public static final int INDEX_V5 = 20;
  /**
   * The uppercase names ending in 6 climb from INDEX_A6 = 7 to INDEX_T6 = 26, then restart at
   * INDEX_V6 = 0 and run to INDEX_Z6 = 4. There is no INDEX_U6 constant; STYLEABLE_U6 below is an
   * array, not a position.
   */
  public static final int INDEX_V6 = 0;
  public static final int INDEX_V7 = 36;
  public static final int INDEX_W = 4;
  public static final int INDEX_W0 = 16;
  public static final int INDEX_W2 = 15;
  public static final int INDEX_W5 = 21;
  public static final int INDEX_W6 = 1;
  public static final int INDEX_W7 = 37;
  public static final int INDEX_X = 5;
  public static final int INDEX_X0 = 17;
  public static final int INDEX_X1 = 0;
  public static final int INDEX_X2 = 16;
  public static final int INDEX_X4 = 0;
  public static final int INDEX_X5 = 22;
  public static final int INDEX_X6 = 2;
  public static final int INDEX_X7 = 38;
  public static final int INDEX_Y = 6;
  public static final int INDEX_Y0 = 18;
  public static final int INDEX_Y2 = 19;
  public static final int INDEX_Y3 = 0;
  public static final int INDEX_Y6 = 3;
  public static final int INDEX_Y7 = 39;
  public static final int INDEX_Z = 7;
  public static final int INDEX_Z0 = 19;
  public static final int INDEX_Z2 = 20;
  public static final int INDEX_Z3 = 1;
  public static final int INDEX_Z6 = 4;
  public static final int INDEX_Z7 = 40;
  public static final int INDEX_a0 = 8;
  /**
   * The lowercase names ending in 1 rise from INDEX_a1 = 20 to INDEX_r1 = 37, skip 38 within this
   * run, and continue from INDEX_s1 = 39 to INDEX_u1 = 41. INDEX_y1 and INDEX_z1 start over at 0
   * and 1.
   */
  public static final int INDEX_a1 = 20;
  public static final int INDEX_a3 = 21;
  public static final int INDEX_a4 = 2;
  /**
   * The lowercase names ending in 6 form two runs from 0: INDEX_a6 to INDEX_j6 (0 to 9) and
   * INDEX_t6 to INDEX_z6 (0 to 6). As a result, pairs such as INDEX_c6 and INDEX_v6 share the
   * value 2.
   */
  public static final int INDEX_a6 = 0;
  /**
   * INDEX_a7 through INDEX_h7 take 5 to 14, skipping 11 and 13, and overlap the values of INDEX_q7
   * through INDEX_z7 (5 to 14). For example, INDEX_g7 and INDEX_x7 are both 12. INDEX_j7 and
   * INDEX_l7 are both 0.
   */
  public static final int INDEX_a7 = 5;
  public static final int INDEX_a8 = 41;
  public static final int INDEX_b1 = 21;
  public static final int INDEX_b4 = 3;
  /**
   * The lowercase names ending in 5 form several runs that restart at 0. INDEX_b5 to INDEX_k5 run
   * 0 to 9, INDEX_m5 to INDEX_s5 run 0 to 6, INDEX_t5 and INDEX_u5 jump to 9 and 10, and INDEX_w5
   * to INDEX_z5 run 2 to 5.
   */
  public static final int INDEX_b5 = 0;
  public static final int INDEX_b6 = 1;
  public static final int INDEX_b7 = 6;
  public static final int INDEX_b8 = 42;
  public static final int INDEX_c1 = 22;
  public static final int INDEX_c2 = 0;
  /**
   * Three lowercase-3 runs restart at 0 or 1: INDEX_c3 to INDEX_f3 (0 to 3), INDEX_h3 to INDEX_o3
   * (1 to 9, skipping 5), and INDEX_q3 to INDEX_z3 (0 to 9). Equal values here such as INDEX_f3 =
   * INDEX_t3 = 3 do not mean the two name the same entry.
   */
  public static final int INDEX_c3 = 0;
  public static final int INDEX_c5 = 1;
  public static final int INDEX_c6 = 2;
  public static final int INDEX_c7 = 7;
  public static final int INDEX_c8 = 43;
  public static final int INDEX_d1 = 23;
  public static final int INDEX_d2 = 1;
  public static final int INDEX_d3 = 1;
  /**
   * The lowercase names ending in 4 form short runs that each restart at 0: d4–e4, g4–h4, k4–m4,
   * o4–q4 and t4–x4. The largest value, INDEX_x4 = 4, is in range only for arrays of five or more
   * entries.
   */
  public static final int INDEX_d4 = 0;
  public static final int INDEX_d5 = 2;
  public static final int INDEX_d6 = 3;
  public static final int INDEX_d7 = 8;
  public static final int INDEX_d8 = 44;
  /**
   * The lowercase names ending in 0 run from INDEX_e0 = 0 to INDEX_z0 = 21 without a gap. INDEX_a0
   * = 8 repeats the value of INDEX_m0.
   */
  public static final int INDEX_e0 = 0;
  public static final int INDEX_e1 = 24;
  public static final int INDEX_e2 = 2;
  public static final int INDEX_e3 = 2;
  public static final int INDEX_e4 = 1;
  public static final int INDEX_e5 = 3;
  public static final int INDEX_e6 = 4;
  public static final int INDEX_e7 = 9;
  public static final int INDEX_e8 = 45;
  public static final int INDEX_f0 = 1;
  public static final int INDEX_f1 = 25;
  public static final int INDEX_f3 = 3;
  public static final int INDEX_f5 = 4;
  public static final int INDEX_f6 = 5;
  public static final int INDEX_f7 = 10;
  public static final int INDEX_f8 = 46;
  public static final int INDEX_g0 = 2;
  public static final int INDEX_g1 = 26;
  public static final int INDEX_g4 = 0;
  public static final int INDEX_g5 = 5;
  public static final int INDEX_g6 = 6;
  public static final int INDEX_g7 = 12;
  public static final int INDEX_g8 = 47;
  public static final int INDEX_h0 = 3;
  public static final int INDEX_h1 = 27;
  public static final int INDEX_h3 = 1;
  public static final int INDEX_h4 = 1;
  public static final int INDEX_h5 = 6;
  public static final int INDEX_h6 = 7;
  public static final int INDEX_h7 = 14;
  public static final int INDEX_h8 = 48;
  public static final int INDEX_i0 = 4;
  public static final int INDEX_i1 = 28;
  public static final int INDEX_i3 = 2;
  public static final int INDEX_i5 = 7;
  public static final int INDEX_i6 = 8;
  public static final int INDEX_i8 = 49;
  public static final int INDEX_j0 = 5;
  public static final int INDEX_j1 = 29;
  public static final int INDEX_j3 = 3;
  public static final int INDEX_j5 = 8;
  public static final int INDEX_j6 = 9;
  public static final int INDEX_j7 = 0;
  public static final int INDEX_j8 = 50;
  public static final int INDEX_k0 = 6;
  public static final int INDEX_k1 = 30;
  public static final int INDEX_k3 = 4;
  public static final int INDEX_k4 = 0;
  public static final int INDEX_k5 = 9;
  public static final int INDEX_k8 = 51;
  /**
   * Single lowercase letters form two runs: INDEX_l to INDEX_t take 0 to 8, and INDEX_w to INDEX_y
   * take 0 to 2.
   */
  public static final int INDEX_l = 0;
  public static final int INDEX_l0 = 7;
  public static final int INDEX_l1 = 31;
  public static final int INDEX_l3 = 6;
  public static final int INDEX_l4 = 1;
  public static final int INDEX_l7 = 0;
  public static final int INDEX_l8 = 52;
  public static final int INDEX_m = 1;
  public static final int INDEX_m0 = 8;
  public static final int INDEX_m1 = 32;
  public static final int INDEX_m3 = 7;
  public static final int INDEX_m4 = 2;
  public static final int INDEX_m5 = 0;
  public static final int INDEX_m7 = 1;
  public static final int INDEX_m8 = 53;
  public static final int INDEX_n = 2;
  public static final int INDEX_n0 = 9;
  public static final int INDEX_n1 = 33;
  public static final int INDEX_n3 = 8;
  public static final int INDEX_n5 = 1;
  public static final int INDEX_n7 = 2;
  public static final int INDEX_n8 = 54;
  public static final int INDEX_o = 3;
  public static final int INDEX_o0 = 10;
  public static final int INDEX_o1 = 34;
  public static final int INDEX_o3 = 9;
  public static final int INDEX_o4 = 0;
  public static final int INDEX_o5 = 2;
  public static final int INDEX_o7 = 3;
  public static final int INDEX_o8 = 55;
  public static final int INDEX_p = 4;
  public static final int INDEX_p0 = 11;
  public static final int INDEX_p1 = 35;
  public static final int INDEX_p4 = 1;
  public static final int INDEX_p5 = 3;
  public static final int INDEX_p7 = 4;
  public static final int INDEX_p8 = 56;
  public static final int INDEX_q = 5;
  public static final int INDEX_q0 = 12;
  public static final int INDEX_q1 = 36;
  public static final int INDEX_q3 = 0;
  public static final int INDEX_q4 = 2;
  public static final int INDEX_q5 = 4;
  public static final int INDEX_q7 = 5;
  public static final int INDEX_q8 = 57;
  public static final int INDEX_r = 6;
  public static final int INDEX_r0 = 13;
  public static final int INDEX_r1 = 37;
  public static final int INDEX_r3 = 1;
  public static final int INDEX_r5 = 5;
  public static final int INDEX_r7 = 6;
  public static final int INDEX_r8 = 58;
  public static final int INDEX_s = 7;
  public static final int INDEX_s0 = 14;
  public static final int INDEX_s1 = 39;
  public static final int INDEX_s3 = 2;
  public static final int INDEX_s5 = 6;
  public static final int INDEX_s7 = 7;
  public static final int INDEX_s8 = 59;
  public static final int INDEX_t = 8;
  public static final int INDEX_t0 = 15;
  public static final int INDEX_t1 = 40;
  public static final int INDEX_t3 = 3;
  public static final int INDEX_t4 = 0;
  public static final int INDEX_t5 = 9;
  public static final int INDEX_t6 = 0;
  public static final int INDEX_t7 = 8;
  /**
   * INDEX_s8 = 59 is followed by INDEX_t8 = 62, and no constant in this class holds 60 or 61.
   * Positions 60 and 61 of a long array can only be reached with a literal or a computed index.
   */
  public static final int INDEX_t8 = 62;
  public static final int INDEX_u0 = 16;
  public static final int INDEX_u1 = 41;
  public static final int INDEX_u2 = 0;
  public static final int INDEX_u3 = 4;
  public static final int INDEX_u4 = 1;
  public static final int INDEX_u5 = 10;
  public static final int INDEX_u6 = 1;
  public static final int INDEX_u7 = 9;
  public static final int INDEX_u8 = 63;
  public static final int INDEX_v0 = 17;
  public static final int INDEX_v2 = 1;
  public static final int INDEX_v3 = 5;
  public static final int INDEX_v4 = 2;
  public static final int INDEX_v6 = 2;
  public static final int INDEX_v7 = 10;
  public static final int INDEX_v8 = 64;
  public static final int INDEX_w = 0;
  public static final int INDEX_w0 = 18;
  public static final int INDEX_w3 = 6;
  public static final int INDEX_w4 = 3;
  public static final int INDEX_w5 = 2;
  public static final int INDEX_w6 = 3;
  public static final int INDEX_w7 = 11;
  public static final int INDEX_w8 = 65;
  public static final int INDEX_x = 1;
  public static final int INDEX_x0 = 19;
  public static final int INDEX_x3 = 7;
  public static final int INDEX_x4 = 4;
  public static final int INDEX_x5 = 3;
  public static final int INDEX_x6 = 4;
  public static final int INDEX_x7 = 12;
  public static final int INDEX_x8 = 66;
  public static final int INDEX_y = 2;
  public static final int INDEX_y0 = 20;
  public static final int INDEX_y1 = 0;
  public static final int INDEX_y3 = 8;
  public static final int INDEX_y5 = 4;
  public static final int INDEX_y6 = 5;
  public static final int INDEX_y7 = 13;
  public static final int INDEX_y8 = 67;
  public static final int INDEX_z0 = 21;
  public static final int INDEX_z1 = 1;
  public static final int INDEX_z3 = 9;
  public static final int INDEX_z5 = 5;
  public static final int INDEX_z6 = 6;
  public static final int INDEX_z7 = 14;
  public static final int INDEX_z8 = 68;
  /**
   * The final modifier fixes only this reference. The 29 elements can still be written through the
   * field, and every reader gets the same array object, so a write would change what all callers
   * see. As an example of position meaning, 2130969011 is index 12 here but index 3 in STYLEABLE_k
   * and index 0 in STYLEABLE_Q1.
   */
  public static final int[] STYLEABLE_a = {
      2130968668,
      2130968675,
      2130968676,
      2130968896,
      2130968897,
      2130968898,
      2130968899,
      2130968900,
      2130968901,
      2130968942,
      2130968978,
      2130968979,
      2130969011,
      2130969139,
      2130969147,
      2130969155,
      2130969156,
      2130969160,
      2130969179,
      2130969201,
      2130969326,
      2130969474,
      2130969533,
      2130969543,
      2130969544,
      2130969690,
      2130969694,
      2130969829,
      2130969843};
  /**
   * STYLEABLE_b, STYLEABLE_N1, STYLEABLE_s2 and STYLEABLE_K4 all start with 16842931, so index 0
   * reads that id from each of them. In this one-entry array, any index other than 0 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] STYLEABLE_b = {16842931};
  /**
   * The sole entry here is also index 0 of STYLEABLE_D0. Index 1 of STYLEABLE_D0, which is
   * 16843072, has no counterpart in this array.
   */
  public static final int[] STYLEABLE_c = {16843071};
  /**
   * An empty array: its length is 0 and a loop over it runs zero times. Reading any index,
   * including index 0 through a constant of value 0, throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] STYLEABLE_d = {};
  /**
   * The first two entries match indices 0 and 1 of STYLEABLE_a, but later shared ids diverge.
   * 2130969139 is index 3 here and 13 there, 2130969694 is 4 here and 26 there, and 2130969843 is
   * the last entry of both arrays (5 here, 28 there).
   */
  public static final int[] STYLEABLE_e = {
      2130968668,
      2130968675,
      2130968830,
      2130969139,
      2130969694,
      2130969843};
  public static final int[] STYLEABLE_f = {2130969045, 2130969185};
  /**
   * 16842994 is index 0 here but index 1 in both STYLEABLE_r6 and STYLEABLE_X8, because each of
   * those starts with a smaller id.
   */
  public static final int[] STYLEABLE_g = {
      16842994,
      2130968735,
      2130968738,
      2130969315,
      2130969316,
      2130969469,
      2130969618,
      2130969636};
  /**
   * This array holds exactly the same six ids in the same order as STYLEABLE_m6. Each initializer
   * still creates its own array, so the two fields are distinct objects: == between them is false,
   * and a write to one leaves the other unchanged.
   */
  public static final int[] STYLEABLE_h = {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533};
  /**
   * 16843161 is index 1 here, but index 0 in STYLEABLE_n6 and in STYLEABLE_j, which have no
   * 16842960 before it.
   */
  public static final int[] STYLEABLE_i = {16842960, 16843161};
  public static final int[] STYLEABLE_j = {
      16843161,
      16843849,
      16843850,
      16843851};
  /**
   * Three entries below the 2.13 billion range come first and push the larger ids along, so
   * 2130969011 ends up at index 3. STYLEABLE_G2, which shares 16842964 at index 0, places that
   * same larger id at index 9.
   */
  public static final int[] STYLEABLE_k = {
      16842964,
      16843919,
      16844096,
      2130969011,
      2130969046,
      2130969304,
      2130969305,
      2130969306,
      2130969680};
  public static final int[] STYLEABLE_u = {
      2130969671,
      2130969672,
      2130969676,
      2130969677};
  public static final int[] STYLEABLE_v = {2130969300, 2130969301, 2130969302};
  /**
   * This is a second empty array, also of length 0. It is a separate object from STYLEABLE_d, so
   * comparing the two with == is false even though both are empty.
   */
  public static final int[] STYLEABLE_z = {};
  public static final int[] STYLEABLE_A = {
      16843033,
      2130969659,
      2130969826,
      2130969827};
  /**
   * 16843074 is index 0 here and index 2 in STYLEABLE_p6. The three ids after it here do not
   * appear in that array.
   */
  public static final int[] STYLEABLE_B = {
      16843074,
      2130969821,
      2130969822,
      2130969823};
  /**
   * 16842804 opens STYLEABLE_C, STYLEABLE_D, STYLEABLE_G0, STYLEABLE_Y4, STYLEABLE_Z4,
   * STYLEABLE_n4, STYLEABLE_D8 and STYLEABLE_I8. It is the smallest id in each of them, and
   * ascending order keeps it at index 0 in all eight.
   */
  public static final int[] STYLEABLE_C = {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667};
  /**
   * The ids 2130969116, 2130969125, 2130969740 and 2130969795 are indices 16, 17, 20 and 21 here.
   * STYLEABLE_U6 has the same four at 12 to 15, so an index computed for one array reads a
   * different id in the other.
   */
  public static final int[] STYLEABLE_D = {
      16842804,
      2130968661,
      2130968662,
      2130968663,
      2130968664,
      2130968665,
      2130968992,
      2130968993,
      2130968994,
      2130968995,
      2130968997,
      2130968998,
      2130968999,
      2130969000,
      2130969015,
      2130969080,
      2130969116,
      2130969125,
      2130969228,
      2130969308,
      2130969740,
      2130969795};
  /**
   * At 127 entries this is the longest array, with valid indices 0 through 126. Every INDEX_
   * constant in this class, the largest being 71, is in range here.
   */
  public static final int[] STYLEABLE_E = {
      16842839,
      16842926,
      2130968593,
      2130968594,
      2130968595,
      2130968596,
      2130968597,
      2130968598,
      2130968599,
      2130968600,
      2130968601,
      2130968602,
      2130968603,
      2130968604,
      2130968605,
      2130968607,
      2130968608,
      2130968609,
      2130968610,
      2130968611,
      2130968612,
      2130968613,
      2130968614,
      2130968615,
      2130968616,
      2130968617,
      2130968618,
      2130968619,
      2130968620,
      2130968621,
      2130968622,
      2130968623,
      2130968624,
      2130968625,
      2130968630,
      2130968635,
      2130968636,
      2130968637,
      2130968638,
      2130968659,
      2130968707,
      2130968727,
      2130968728,
      2130968729,
      2130968730,
      2130968731,
      2130968740,
      2130968741,
      2130968767,
      2130968778,
      2130968843,
      2130968844,
      2130968845,
      2130968847,
      2130968848,
      2130968849,
      2130968850,
      2130968869,
      2130968871,
      2130968882,
      2130968911,
      2130968975,
      2130968976,
      2130968977,
      2130968981,
      2130968986,
      2130969004,
      2130969005,
      2130969008,
      2130969009,
      2130969010,
      2130969155,
      2130969173,
      2130969311,
      2130969312,
      2130969313,
      2130969314,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969321,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969501,
      2130969502,
      2130969503,
      2130969532,
      2130969534,
      2130969551,
      2130969553,
      2130969554,
      2130969555,
      2130969589,
      2130969592,
      2130969593,
      2130969594,
      2130969646,
      2130969647,
      2130969704,
      2130969763,
      2130969765,
      2130969766,
      2130969767,
      2130969769,
      2130969770,
      2130969771,
      2130969772,
      2130969783,
      2130969784,
      2130969846,
      2130969847,
      2130969849,
      2130969850,
      2130969891,
      2130969905,
      2130969906,
      2130969907,
      2130969908,
      2130969909,
      2130969910,
      2130969911,
      2130969912,
      2130969913,
      2130969914};
  public static final int[] STYLEABLE_F = {
      2130968669,
      2130968679,
      2130968680,
      2130968682,
      2130968683,
      2130968684,
      2130969157,
      2130969158,
      2130969400,
      2130969481,
      2130969889,
      2130969890};
  public static final int[] STYLEABLE_S = {
      16843065,
      2130969144,
      2130969180,
      2130969413,
      2130969611,
      2130969613,
      2130969859,
      2130969862,
      2130969867};
  /**
   * 2130969494, 2130969496 and 2130969497 are indices 13, 14 and 15 here. STYLEABLE_d0 has the
   * same three at 17 to 19, and STYLEABLE_k2 has them at 3 to 5.
   */
  public static final int[] STYLEABLE_b0 = {
      2130968634,
      2130968677,
      2130969011,
      2130969064,
      2130969065,
      2130969066,
      2130969067,
      2130969068,
      2130969069,
      2130969070,
      2130969148,
      2130969408,
      2130969473,
      2130969494,
      2130969496,
      2130969497,
      2130969565};
  public static final int[] STYLEABLE_c0 = {16843072, 2130968886, 2130969195};
  /**
   * 2130969598 and 2130969606 are indices 21 and 22 here. This adjacent pair recurs in many arrays
   * below and makes up the whole of STYLEABLE_f4, where it sits at 0 and 1.
   */
  public static final int[] STYLEABLE_d0 = {
      16843039,
      16843040,
      16843840,
      2130968677,
      2130968693,
      2130968694,
      2130968695,
      2130968696,
      2130968697,
      2130968699,
      2130968700,
      2130968701,
      2130968702,
      2130969132,
      2130969349,
      2130969350,
      2130969351,
      2130969494,
      2130969496,
      2130969497,
      2130969500,
      2130969598,
      2130969606,
      2130969610};
  public static final int[] STYLEABLE_B0 = {2130968639};
  public static final int[] STYLEABLE_C0 = {2130969550, 2130969609};
  /**
   * Ids 2130968902, 2130968903, 2130968905, 2130968906 and 2130968908 are indices 8 to 12 here.
   * STYLEABLE_l5 also contains 2130968904 and 2130968907, so it places these same ids at 0, 1, 3,
   * 4 and 6.
   */
  public static final int[] STYLEABLE_D0 = {
      16843071,
      16843072,
      2130968744,
      2130968745,
      2130968746,
      2130968748,
      2130968749,
      2130968750,
      2130968902,
      2130968903,
      2130968905,
      2130968906,
      2130968908};
  public static final int[] STYLEABLE_F0 = {
      16843016,
      2130968764,
      2130968765,
      2130968766};
  /**
   * This array has 42 entries, so valid indices are 0 to 41. 16843237 is index 6 here, index 0 in
   * STYLEABLE_A3, index 5 in STYLEABLE_G2 and index 11 in STYLEABLE_z4.
   */
  public static final int[] STYLEABLE_G0 = {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968770,
      2130968771,
      2130968775,
      2130968776,
      2130968779,
      2130968780,
      2130968781,
      2130968783,
      2130968784,
      2130968785,
      2130968786,
      2130968787,
      2130968788,
      2130968789,
      2130968794,
      2130968795,
      2130968796,
      2130968798,
      2130968823,
      2130968824,
      2130968825,
      2130968826,
      2130968827,
      2130968828,
      2130968829,
      2130969028,
      2130969145,
      2130969161,
      2130969165,
      2130969570,
      2130969598,
      2130969606,
      2130969615,
      2130969785,
      2130969800};
  public static final int[] STYLEABLE_v1 = {
      2130968769,
      2130968790,
      2130968791,
      2130968792,
      2130969595,
      2130969637,
      2130969638};
  public static final int[] STYLEABLE_w1 = {
      2130969181,
      2130969183,
      2130969184};
  public static final int[] STYLEABLE_x1 = {2130968819, 2130968822};
  public static final int[] STYLEABLE_A1 = {
      2130968820,
      2130969380,
      2130969596};
  public static final int[] STYLEABLE_E1 = {
      2130968834,
      2130968835,
      2130968836,
      2130968909,
      2130969048,
      2130969049,
      2130969050,
      2130969051,
      2130969052,
      2130969053,
      2130969054,
      2130969055,
      2130969063,
      2130969127,
      2130969403,
      2130969578,
      2130969580,
      2130969681,
      2130969829,
      2130969831,
      2130969832,
      2130969839,
      2130969842,
      2130969845};
  public static final int[] STYLEABLE_F1 = {2130969238, 2130969239};
  /**
   * 16843173 is index 0 here and in STYLEABLE_i2, but index 2 in STYLEABLE_H4, where 16843093 and
   * 16843097 come before it.
   */
  public static final int[] STYLEABLE_G1 = {
      16843173,
      16843551,
      16844359,
      2130968640,
      2130969224};
  public static final int[] STYLEABLE_H1 = {
      16843015,
      2130968732,
      2130968742,
      2130968743};
  /**
   * Indices 0 to 12 match STYLEABLE_L1 exactly. L1 then inserts 16843189 and 16843190, so
   * 16843551, index 13 here, is index 15 there. An index computed for one of these arrays cannot
   * be reused for the other beyond position 12.
   */
  public static final int[] STYLEABLE_I1 = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968644,
      2130968647,
      2130968688,
      2130968689,
      2130968690,
      2130968763,
      2130968891,
      2130968892,
      2130968991,
      2130969096,
      2130969097,
      2130969098,
      2130969099,
      2130969100,
      2130969101,
      2130969102,
      2130969103,
      2130969104,
      2130969105,
      2130969106,
      2130969107,
      2130969108,
      2130969110,
      2130969111,
      2130969112,
      2130969113,
      2130969114,
      2130969135,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244,
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969258,
      2130969259,
      2130969260,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969265,
      2130969266,
      2130969267,
      2130969268,
      2130969269,
      2130969270,
      2130969271,
      2130969272,
      2130969273,
      2130969274,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969283,
      2130969284,
      2130969285,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969298,
      2130969303,
      2130969463,
      2130969464,
      2130969509,
      2130969516,
      2130969525,
      2130969545,
      2130969546,
      2130969547,
      2130969870,
      2130969872,
      2130969874,
      2130969896};
  /**
   * This array shares long stretches with STYLEABLE_I1 and STYLEABLE_L1, yet differs from index 1
   * on. It has 16842965 there where those arrays have 16842960, so their positions do not line up
   * anywhere past index 0.
   */
  public static final int[] STYLEABLE_J1 = {
      16842948,
      16842965,
      16842966,
      16842967,
      16842968,
      16842969,
      16842972,
      16842996,
      16842997,
      16842998,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843699,
      16843700,
      16843701,
      16843702,
      16843840,
      16844091,
      16844092,
      2130968688,
      2130968689,
      2130968690,
      2130968763,
      2130968811,
      2130968812,
      2130968813,
      2130968814,
      2130968815,
      2130968888,
      2130968891,
      2130968892,
      2130969096,
      2130969097,
      2130969098,
      2130969099,
      2130969100,
      2130969101,
      2130969102,
      2130969103,
      2130969104,
      2130969105,
      2130969106,
      2130969107,
      2130969108,
      2130969110,
      2130969111,
      2130969112,
      2130969113,
      2130969114,
      2130969135,
      2130969232,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244,
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969258,
      2130969259,
      2130969260,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969265,
      2130969266,
      2130969267,
      2130969268,
      2130969269,
      2130969270,
      2130969271,
      2130969272,
      2130969273,
      2130969274,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969283,
      2130969284,
      2130969285,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969298,
      2130969299,
      2130969303};
  public static final int[] STYLEABLE_K1 = {2130968894, 2130969521};
  /**
   * This array has no 2130969258 between 2130969257 and 2130969259, and no 2130969281, both of
   * which STYLEABLE_I1 includes. Each such gap moves the later entries one more place relative to
   * that array.
   */
  public static final int[] STYLEABLE_L1 = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843189,
      16843190,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968644,
      2130968647,
      2130968688,
      2130968689,
      2130968690,
      2130968763,
      2130968887,
      2130968891,
      2130968892,
      2130968972,
      2130968991,
      2130969096,
      2130969097,
      2130969098,
      2130969099,
      2130969100,
      2130969101,
      2130969102,
      2130969103,
      2130969104,
      2130969105,
      2130969106,
      2130969107,
      2130969108,
      2130969110,
      2130969111,
      2130969112,
      2130969113,
      2130969114,
      2130969135,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244,
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969259,
      2130969260,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969265,
      2130969266,
      2130969267,
      2130969268,
      2130969269,
      2130969270,
      2130969271,
      2130969272,
      2130969273,
      2130969274,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969282,
      2130969283,
      2130969284,
      2130969285,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969298,
      2130969303,
      2130969463,
      2130969464,
      2130969509,
      2130969516,
      2130969525,
      2130969547,
      2130969872,
      2130969874};
  public static final int[] STYLEABLE_M1 = {2130969223, 2130969679};
  public static final int[] STYLEABLE_N1 = {
      16842931,
      2130969235,
      2130969236,
      2130969237,
      2130969286,
      2130969296,
      2130969297};
  public static final int[] STYLEABLE_O1 = {
      2130968656,
      2130968936,
      2130968937,
      2130968938,
      2130968939,
      2130968940,
      2130968941,
      2130968943,
      2130968944,
      2130968945,
      2130969410};
  public static final int[] STYLEABLE_P1 = {
      2130968654,
      2130968655,
      2130968685,
      2130968842,
      2130968996,
      2130969131,
      2130969645,
      2130969806};
  /**
   * The single entry is 2130969011. The same id is index 1 in STYLEABLE_R1 and STYLEABLE_I4.
   */
  public static final int[] STYLEABLE_Q1 = {2130969011};
  public static final int[] STYLEABLE_R1 = {
      2130968833,
      2130969011,
      2130969056,
      2130969057,
      2130969145,
      2130969615,
      2130969628};
  public static final int[] STYLEABLE_S1 = {2130968691, 2130968692};
  /**
   * 16842766 is index 0 here and in STYLEABLE_b3, STYLEABLE_y4, STYLEABLE_B5 and STYLEABLE_k7. It
   * is index 1 in STYLEABLE_z4, where 16842754 precedes it.
   */
  public static final int[] STYLEABLE_V1 = {
      16842766,
      2130968677,
      2130968678,
      2130968706,
      2130969011,
      2130969028,
      2130969071,
      2130969072,
      2130969145,
      2130969159,
      2130969402,
      2130969540,
      2130969570,
      2130969598,
      2130969606,
      2130969615,
      2130969883};
  /**
   * This array is STYLEABLE_S1 without its last entry. Index 0 gives 2130968691 in both, but index
   * 1 is valid only in STYLEABLE_S1.
   */
  public static final int[] STYLEABLE_W1 = {2130968691};
  public static final int[] STYLEABLE_Y1 = {2130969212, 2130969309};
  /**
   * The seven ids are consecutive, so index i holds 2130969117 + i. For example, index 4 is
   * 2130969121.
   */
  public static final int[] STYLEABLE_Z1 = {
      2130969117,
      2130969118,
      2130969119,
      2130969120,
      2130969121,
      2130969122,
      2130969123};
  public static final int[] STYLEABLE_a2 = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969115,
      2130969124,
      2130969125,
      2130969126,
      2130969879};
  public static final int[] STYLEABLE_b2 = {16843017, 16843264, 2130969129};
  public static final int[] STYLEABLE_f2 = {16842755, 16842960, 16842961};
  /**
   * This array is STYLEABLE_f2 with its middle entry removed, so 16842961 is index 1 here but
   * index 2 there.
   */
  public static final int[] STYLEABLE_g2 = {16842755, 16842961};
  public static final int[] STYLEABLE_h2 = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051};
  public static final int[] STYLEABLE_i2 = {16843173, 16844052};
  public static final int[] STYLEABLE_j2 = {
      2130968642,
      2130968703,
      2130968725,
      2130968910,
      2130968932,
      2130969174,
      2130969175,
      2130969176,
      2130969177,
      2130969492,
      2130969572,
      2130969573,
      2130969575,
      2130969898};
  public static final int[] STYLEABLE_k2 = {
      2130969349,
      2130969350,
      2130969351,
      2130969494,
      2130969496,
      2130969497,
      2130969500};
  /**
   * 16843770 and 16843840 sit at indices 10 and 11 here. STYLEABLE_m2 and STYLEABLE_o2 leave out
   * 16843552 and 16843553, which moves the same pair to 8 and 9.
   */
  public static final int[] STYLEABLE_l2 = {
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968935,
      2130969130,
      2130969463,
      2130969465,
      2130969870,
      2130969872,
      2130969874};
  /**
   * Indices 0 to 15 match STYLEABLE_o2. From 16 on, this array holds 2130969900 to 2130969904,
   * while STYLEABLE_o2 holds 2130969899 to 2130969903, so index 16 is 2130969900 here but
   * 2130969899 there.
   */
  public static final int[] STYLEABLE_m2 = {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968935,
      2130969130,
      2130969463,
      2130969465,
      2130969872,
      2130969874,
      2130969900,
      2130969901,
      2130969902,
      2130969903,
      2130969904};
  public static final int[] STYLEABLE_n2 = {
      2130968935,
      2130968991,
      2130969130,
      2130969221,
      2130969465,
      2130969509,
      2130969511,
      2130969512,
      2130969513,
      2130969514,
      2130969639,
      2130969872};
  public static final int[] STYLEABLE_o2 = {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968935,
      2130969130,
      2130969463,
      2130969465,
      2130969872,
      2130969874,
      2130969899,
      2130969900,
      2130969901,
      2130969902,
      2130969903};
  public static final int[] STYLEABLE_p2 = {
      2130969130,
      2130969465,
      2130969466,
      2130969467,
      2130969483,
      2130969485,
      2130969486,
      2130969876,
      2130969877,
      2130969878,
      2130969893,
      2130969894,
      2130969895};
  /**
   * The last four ids, 2130969401, 2130969405, 2130969412 and 2130969416, fill indices 72 to 75.
   * INDEX_C8 = 71 would therefore read 2130969303, and INDEX_A8 = 69 would read 2130969295.
   */
  public static final int[] STYLEABLE_q2 = {
      16842948,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843701,
      16843702,
      2130968688,
      2130968689,
      2130968690,
      2130968763,
      2130968891,
      2130968892,
      2130969135,
      2130969240,
      2130969241,
      2130969242,
      2130969243,
      2130969244,
      2130969245,
      2130969246,
      2130969247,
      2130969248,
      2130969249,
      2130969250,
      2130969251,
      2130969252,
      2130969253,
      2130969254,
      2130969255,
      2130969256,
      2130969257,
      2130969258,
      2130969259,
      2130969260,
      2130969261,
      2130969262,
      2130969263,
      2130969264,
      2130969265,
      2130969266,
      2130969267,
      2130969268,
      2130969269,
      2130969270,
      2130969271,
      2130969272,
      2130969273,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969283,
      2130969284,
      2130969285,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969291,
      2130969292,
      2130969293,
      2130969294,
      2130969295,
      2130969298,
      2130969303,
      2130969401,
      2130969405,
      2130969412,
      2130969416};
  public static final int[] STYLEABLE_r2 = {
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130968979,
      2130968984,
      2130969406,
      2130969614};
  public static final int[] STYLEABLE_s2 = {
      16842931,
      16842996,
      16842997,
      16843137};
  public static final int[] STYLEABLE_t2 = {2130969178, 2130969182};
  public static final int[] STYLEABLE_w2 = {16843436, 16843437};
  public static final int[] STYLEABLE_x2 = {
      2130968670,
      2130968671,
      2130968672,
      2130968673};
  /**
   * The six ids are consecutive, so index i holds 2130969352 + i for i from 0 to 5.
   */
  public static final int[] STYLEABLE_y2 = {
      2130969352,
      2130969353,
      2130969354,
      2130969355,
      2130969356,
      2130969357};
  /**
   * 16843296 is index 0 here but index 5 in STYLEABLE_Z4, where five smaller ids come first.
   */
  public static final int[] STYLEABLE_z2 = {
      16843296,
      16843916,
      2130969632,
      2130969633,
      2130969634,
      2130969635};
  /**
   * Indices 0, 6 and 7 hold 16842964, 2130968677 and 2130968678, which are the whole of
   * STYLEABLE_V8 at 0, 1 and 2. Indices 1 to 4 repeat the first four entries of STYLEABLE_p3.
   */
  public static final int[] STYLEABLE_G2 = {
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968677,
      2130968678,
      2130968920,
      2130969011,
      2130969160,
      2130969162,
      2130969163,
      2130969164,
      2130969166,
      2130969167,
      2130969570,
      2130969598,
      2130969606,
      2130969682,
      2130969683,
      2130969844};
  public static final int[] STYLEABLE_b3 = {
      16842766,
      2130968768,
      2130969595,
      2130969638};
  public static final int[] STYLEABLE_g3 = {
      16843277,
      2130968959,
      2130968960,
      2130968961,
      2130968962,
      2130969479,
      2130969552,
      2130969919,
      2130969920,
      2130969921};
  public static final int[] STYLEABLE_p3 = {
      16843191,
      16843192,
      16843193,
      16843194,
      2130969193,
      2130969205,
      2130969206,
      2130969213,
      2130969214,
      2130969218};
  public static final int[] STYLEABLE_A3 = {
      16843237,
      2130968747,
      2130968770,
      2130968772,
      2130968773,
      2130968774,
      2130968775,
      2130969570,
      2130969598,
      2130969606,
      2130969673,
      2130969682,
      2130969683};
  /**
   * 2130968742 is index 5 here, index 2 in STYLEABLE_H1 and index 0 in STYLEABLE_c4. 2130969885 is
   * index 10 here, index 1 in STYLEABLE_c4 and index 0 in STYLEABLE_q6.
   */
  public static final int[] STYLEABLE_L3 = {
      16843015,
      2130968732,
      2130968734,
      2130968736,
      2130968737,
      2130968742,
      2130968762,
      2130968777,
      2130969031,
      2130969040,
      2130969885};
  public static final int[] STYLEABLE_W3 = {2130969674, 2130969675};
  public static final int[] STYLEABLE_X3 = {
      2130968980,
      2130968982,
      2130968983,
      2130968985,
      2130969229};
  public static final int[] STYLEABLE_c4 = {2130968742, 2130969885};
  public static final int[] STYLEABLE_f4 = {2130969598, 2130969606};
  public static final int[] STYLEABLE_i4 = {
      2130969809,
      2130969810,
      2130969811,
      2130969863,
      2130969864,
      2130969865};
  public static final int[] STYLEABLE_j4 = {16843958, 16844159, 2130969308};
  /**
   * This array differs from STYLEABLE_j4 only at index 0. Indices 1 and 2 read the same ids in
   * both arrays.
   */
  public static final int[] STYLEABLE_n4 = {16842804, 16844159, 2130969308};
  public static final int[] STYLEABLE_r4 = {2130968821, 2130969222};
  public static final int[] STYLEABLE_s4 = {
      2130969327,
      2130969329,
      2130969473,
      2130969691,
      2130969830};
  /**
   * Five of these six ids also appear in STYLEABLE_z4, at indices 1, 2, 4, 5 and 6. The last one
   * here, 16843232, is not in STYLEABLE_z4, which goes from 16843231 to 16843233.
   */
  public static final int[] STYLEABLE_y4 = {
      16842766,
      16842960,
      16843156,
      16843230,
      16843231,
      16843232};
  public static final int[] STYLEABLE_z4 = {
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130968606,
      2130968626,
      2130968628,
      2130968641,
      2130968895,
      2130969166,
      2130969167,
      2130969482,
      2130969612,
      2130969852};
  public static final int[] STYLEABLE_A4 = {
      16842926,
      16843052,
      16843053,
      16843054,
      16843055,
      16843056,
      16843057,
      2130969539,
      2130969684};
  /**
   * The six ids are consecutive, so index i holds 2130969417 + i. For example, index 5 is
   * 2130969422.
   */
  public static final int[] STYLEABLE_B4 = {
      2130969417,
      2130969418,
      2130969419,
      2130969420,
      2130969421,
      2130969422};
  public static final int[] STYLEABLE_C4 = {
      2130968644,
      2130968647,
      2130968991,
      2130969462,
      2130969464,
      2130969509,
      2130969545,
      2130969546,
      2130969547,
      2130969872};
  public static final int[] STYLEABLE_D4 = {2130969484, 2130969487};
  public static final int[] STYLEABLE_E4 = {
      2130968651,
      2130968934,
      2130969232,
      2130969423,
      2130969463,
      2130969616};
  public static final int[] STYLEABLE_F4 = {2130968963, 2130969233};
  public static final int[] STYLEABLE_G4 = {2130969737, 2130969738, 2130969739};
  public static final int[] STYLEABLE_H4 = {
      16843093,
      16843097,
      16843173,
      2130969348,
      2130969598};
  public static final int[] STYLEABLE_I4 = {
      2130968677,
      2130969011,
      2130969191,
      2130969192,
      2130969197,
      2130969198,
      2130969202,
      2130969203,
      2130969204,
      2130969216,
      2130969217,
      2130969218,
      2130969227,
      2130969407};
  public static final int[] STYLEABLE_J4 = {
      2130969138,
      2130969200,
      2130969409,
      2130969494,
      2130969500};
  /**
   * This array has 35 entries, with valid indices 0 to 34. 2130968982 and 2130968983 are indices 5
   * and 6 here but 1 and 2 in STYLEABLE_X3.
   */
  public static final int[] STYLEABLE_K4 = {
      16842931,
      16842964,
      16842973,
      16843039,
      2130968709,
      2130968982,
      2130968983,
      2130969002,
      2130969011,
      2130969138,
      2130969192,
      2130969194,
      2130969196,
      2130969197,
      2130969198,
      2130969199,
      2130969204,
      2130969205,
      2130969206,
      2130969207,
      2130969208,
      2130969209,
      2130969210,
      2130969211,
      2130969215,
      2130969218,
      2130969219,
      2130969407,
      2130969598,
      2130969606,
      2130969685,
      2130969686,
      2130969687,
      2130969688,
      2130969853};
  public static final int[] STYLEABLE_L4 = {2130968818, 2130969735};
  public static final int[] STYLEABLE_M4 = {
      2130968658,
      2130968987,
      2130968989,
      2130968990,
      2130969307,
      2130969397,
      2130969404,
      2130969468,
      2130969477,
      2130969489,
      2130969571,
      2130969654,
      2130969655,
      2130969656,
      2130969657,
      2130969658,
      2130969854,
      2130969855,
      2130969856};
  /**
   * 16843126 is index 0 here but index 1 in STYLEABLE_k6, which starts with 16842930.
   */
  public static final int[] STYLEABLE_N4 = {16843126, 16843465, 2130969491};
  public static final int[] STYLEABLE_O4 = {2130969670};
  public static final int[] STYLEABLE_P4 = {
      16842972,
      16843551,
      2130969274,
      2130969463,
      2130969896};
  public static final int[] STYLEABLE_Q4 = {2130969380};
  public static final int[] STYLEABLE_S4 = {2130969414, 2130969888};
  public static final int[] STYLEABLE_T4 = {2130969493, 2130969499};
  /**
   * 16842948 opens this array, STYLEABLE_W8, STYLEABLE_q2 and the long I1, J1 and L1 arrays.
   * STYLEABLE_r2 places it at index 1 after 16842927.
   */
  public static final int[] STYLEABLE_U4 = {
      16842948,
      16842987,
      16842993,
      2130969073,
      2130969074,
      2130969075,
      2130969076,
      2130969077,
      2130969234,
      2130969569,
      2130969644,
      2130969660};
  public static final int[] STYLEABLE_V4 = {2130969186};
  public static final int[] STYLEABLE_W4 = {2130968698};
  public static final int[] STYLEABLE_Y4 = {
      16842804,
      16843087,
      16843088,
      2130968964,
      2130968967,
      2130969011,
      2130969128,
      2130969146,
      2130969473,
      2130969682,
      2130969683,
      2130969828};
  public static final int[] STYLEABLE_Z4 = {
      16842804,
      16842970,
      16843039,
      16843087,
      16843088,
      16843296,
      16843364,
      2130968645,
      2130968646,
      2130968660,
      2130968823,
      2130968885,
      2130968966,
      2130969133,
      2130969138,
      2130969146,
      2130969168,
      2130969231,
      2130969548,
      2130969549,
      2130969586,
      2130969587,
      2130969588,
      2130969689,
      2130969698,
      2130969884,
      2130969897};
  /**
   * These ten ids skip 2130968920 between 2130968919 and 2130968921. As a result, index 5 is
   * 2130968921, and from index 5 on, index i holds 2130968916 + i instead of 2130968915 + i.
   */
  public static final int[] STYLEABLE_a5 = {
      2130968915,
      2130968916,
      2130968917,
      2130968918,
      2130968919,
      2130968921,
      2130968922,
      2130968923,
      2130968924,
      2130968925};
  public static final int[] STYLEABLE_l5 = {
      2130968902,
      2130968903,
      2130968904,
      2130968905,
      2130968906,
      2130968907,
      2130968908,
      2130969598,
      2130969606,
      2130969682,
      2130969683};
  /**
   * Indices 0 to 4 match STYLEABLE_d0. The arrays split at index 5, where this one holds
   * 2130968914 and STYLEABLE_d0 holds 2130968694; both end with 2130969598 and 2130969606.
   */
  public static final int[] STYLEABLE_v5 = {
      16843039,
      16843040,
      16843840,
      2130968677,
      2130968693,
      2130968914,
      2130969598,
      2130969606};
  public static final int[] STYLEABLE_B5 = {
      16842766,
      16842788,
      16843078,
      16843486,
      16843487,
      2130969136,
      2130969137,
      2130969225,
      2130969226,
      2130969415,
      2130969807,
      2130969808,
      2130969812,
      2130969813,
      2130969814,
      2130969818,
      2130969819,
      2130969820,
      2130969824,
      2130969859,
      2130969860,
      2130969861,
      2130969866};
  public static final int[] STYLEABLE_Y5 = {
      2130969641,
      2130969642,
      2130969643};
  /**
   * 2130969011 is index 6 here after six smaller ids, one of them 16843039. In STYLEABLE_I4, which
   * has only 2130968677 before it, the same id is index 1.
   */
  public static final int[] STYLEABLE_Z5 = {
      16843039,
      2130968627,
      2130968648,
      2130968674,
      2130968677,
      2130968678,
      2130969011,
      2130969398,
      2130969598,
      2130969606};
  public static final int[] STYLEABLE_k6 = {
      16842930,
      16843126,
      16843131,
      16843362,
      2130969533};
  /**
   * 2130968893 is index 1 here and index 0 in STYLEABLE_T8.
   */
  public static final int[] STYLEABLE_l6 = {16842960, 2130968893};
  /**
   * This array has the same contents and order as STYLEABLE_h above but is a separate object. Code
   * that tests identity with == sees the two as different.
   */
  public static final int[] STYLEABLE_m6 = {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533};
  public static final int[] STYLEABLE_n6 = {16843161};
  public static final int[] STYLEABLE_o6 = {2130968968};
  public static final int[] STYLEABLE_p6 = {
      16843044,
      16843045,
      16843074,
      2130969617,
      2130969653,
      2130969702,
      2130969703,
      2130969705,
      2130969815,
      2130969816,
      2130969817,
      2130969858,
      2130969868,
      2130969869};
  public static final int[] STYLEABLE_q6 = {2130969885};
  public static final int[] STYLEABLE_r6 = {
      16842754,
      16842994,
      16843087};
  /**
   * Ids 2130969706 to 2130969727 fill indices 0 to 21, so within that stretch index i holds
   * 2130969706 + i. The formula fails from index 22 (2130969729) on, because 2130969728 and
   * 2130969731 are not in the array.
   */
  public static final int[] STYLEABLE_s6 = {
      2130969706,
      2130969707,
      2130969708,
      2130969709,
      2130969710,
      2130969711,
      2130969712,
      2130969713,
      2130969714,
      2130969715,
      2130969716,
      2130969717,
      2130969718,
      2130969719,
      2130969720,
      2130969721,
      2130969722,
      2130969723,
      2130969724,
      2130969725,
      2130969726,
      2130969727,
      2130969729,
      2130969730,
      2130969732,
      2130969733,
      2130969734};
  /**
   * This array has 16 entries, so INDEX_ constants with values from 16 up fall outside it.
   * 2130969740 is index 14 here and index 20 in STYLEABLE_D.
   */
  public static final int[] STYLEABLE_U6 = {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969116,
      2130969125,
      2130969740,
      2130969795};
  public static final int[] STYLEABLE_i7 = {2130969790};
  /**
   * This array has exactly 72 entries, so index 71 is its last. 2130969598 and 2130969606 sit at
   * indices 60 and 61.
   */
  public static final int[] STYLEABLE_k7 = {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130968714,
      2130968715,
      2130968716,
      2130968717,
      2130968718,
      2130968719,
      2130968720,
      2130968721,
      2130968722,
      2130968723,
      2130968724,
      2130968926,
      2130968927,
      2130968928,
      2130968929,
      2130968930,
      2130968931,
      2130969018,
      2130969019,
      2130969020,
      2130969021,
      2130969022,
      2130969023,
      2130969024,
      2130969025,
      2130969032,
      2130969033,
      2130969034,
      2130969035,
      2130969037,
      2130969038,
      2130969041,
      2130969042,
      2130969047,
      2130969140,
      2130969141,
      2130969142,
      2130969143,
      2130969151,
      2130969152,
      2130969153,
      2130969154,
      2130969504,
      2130969505,
      2130969506,
      2130969507,
      2130969508,
      2130969518,
      2130969519,
      2130969520,
      2130969536,
      2130969537,
      2130969538,
      2130969598,
      2130969606,
      2130969663,
      2130969664,
      2130969665,
      2130969666,
      2130969667,
      2130969668,
      2130969669,
      2130969695,
      2130969696,
      2130969697};
  public static final int[] STYLEABLE_D8 = {
      16842804,
      2130969026,
      2130969027};
  /**
   * 2130968896 to 2130968901 occupy indices 5 to 10 here and 3 to 8 in STYLEABLE_a, an offset of
   * two caused by the two smaller ids that open this array.
   */
  public static final int[] STYLEABLE_H8 = {
      16842927,
      16843072,
      2130968733,
      2130968831,
      2130968832,
      2130968896,
      2130968897,
      2130968898,
      2130968899,
      2130968900,
      2130968901,
      2130969326,
      2130969328,
      2130969399,
      2130969407,
      2130969471,
      2130969472,
      2130969533,
      2130969690,
      2130969692,
      2130969693,
      2130969829,
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969838,
      2130969840,
      2130969841};
  public static final int[] STYLEABLE_I8 = {
      16842804,
      16842904,
      16842965,
      16842998,
      16843071,
      16843072,
      16843087,
      2130968677};
  /**
   * Index k here equals index k + 1 of STYLEABLE_l2 for k from 0 to 10. The arrays then diverge:
   * index 11 here is 2130969870, while l2 index 12 is 2130968935.
   */
  public static final int[] STYLEABLE_R8 = {
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130969870};
  /**
   * 16842960 is index 0 here and in STYLEABLE_X8. 2130969233 is index 5 here and index 1 in
   * STYLEABLE_F4.
   */
  public static final int[] STYLEABLE_S8 = {
      16842960,
      2130968666,
      2130968889,
      2130968890,
      2130969006,
      2130969233,
      2130969460,
      2130969509,
      2130969661,
      2130969871,
      2130969873};
  public static final int[] STYLEABLE_T8 = {
      2130968893,
      2130969561,
      2130969562,
      2130969563,
      2130969564};
  /**
   * 16842970 is index 1 here and in STYLEABLE_Z4, where 16842804 precedes it instead of 16842752.
   */
  public static final int[] STYLEABLE_U8 = {
      16842752,
      16842970,
      2130969495,
      2130969498,
      2130969805};
  /**
   * This array repeats indices 0, 6 and 7 of STYLEABLE_G2 as indices 0, 1 and 2.
   */
  public static final int[] STYLEABLE_V8 = {16842964, 2130968677, 2130968678};
  public static final int[] STYLEABLE_W8 = {16842948};
  /**
   * 16842994 is index 1 here, as in STYLEABLE_r6, but index 0 in STYLEABLE_g.
   */
  public static final int[] STYLEABLE_X8 = {
      16842960,
      16842994,
      16842995};
}
