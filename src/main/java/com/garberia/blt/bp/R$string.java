/*
 * Gives each string resource the app can show a public static final int handle, which Android
 * calls such as Context.getString(int) or TextView.setText(int) take in place of literal text. No
 * method runs here: callers read a field and pass its value to the platform, which looks up the
 * text for the current locale and configuration. Every value follows Android's resource ID layout:
 * 0x7f is the package byte, 0x0b is the type byte shared by all fields here, and the low 16 bits
 * are the entry index, from 0x0000 up to 0x020f. The fields are grouped in the file by name
 * prefix, but their values rise in the character order of the names, not in file order.
 */
package com.garberia.blt.bp;

/**
 * The class is final and holds only static constants, so it is never instantiated for state and
 * every use reads a field directly. Because each field is a compile-time constant, Java copies its
 * value into every class that reads it, so classes that read them must be rebuilt whenever these
 * numbers change. Passing a field where a String is built, for example by concatenation, yields
 * its decimal digits rather than the text, so the text must come through getString(int) or an
 * int-taking setter. No two fields in the class share a value.
 */
public final class R$string {
  /**
   * The abc_ fields take entries 0x5b through 0x81, which is 91 through 129: an unbroken run of 39
   * values, one per field, each one higher than the field before it in this block.
   */
  public static final int abc_action_bar_home_description=0x7f0b005b;
  public static final int abc_action_bar_up_description=0x7f0b005c;
  public static final int abc_action_menu_overflow_description=0x7f0b005d;
  public static final int abc_action_mode_done=0x7f0b005e;
  public static final int abc_activity_chooser_view_see_all=0x7f0b005f;
  public static final int abc_activitychooserview_choose_application=0x7f0b0060;
  public static final int abc_capital_off=0x7f0b0061;
  public static final int abc_capital_on=0x7f0b0062;
  /**
   * The twelve font_family entries run from 0x63 to 0x6e in name order, so body_1 (0x63) comes
   * before body_2 (0x64), and display_1 to display_4 take 0x67 to 0x6a.
   */
  public static final int abc_font_family_body_1_material=0x7f0b0063;
  public static final int abc_font_family_body_2_material=0x7f0b0064;
  public static final int abc_font_family_button_material=0x7f0b0065;
  public static final int abc_font_family_caption_material=0x7f0b0066;
  public static final int abc_font_family_display_1_material=0x7f0b0067;
  public static final int abc_font_family_display_2_material=0x7f0b0068;
  public static final int abc_font_family_display_3_material=0x7f0b0069;
  public static final int abc_font_family_display_4_material=0x7f0b006a;
  public static final int abc_font_family_headline_material=0x7f0b006b;
  public static final int abc_font_family_menu_material=0x7f0b006c;
  public static final int abc_font_family_subhead_material=0x7f0b006d;
  public static final int abc_font_family_title_material=0x7f0b006e;
  /**
   * The nine menu shortcut labels sit on 0x6f to 0x77, ordered by the word after menu_, so alt is
   * 0x6f and sym is 0x77. abc_prepend_shortcut_label follows at 0x78 because "prepend" sorts after
   * "menu".
   */
  public static final int abc_menu_alt_shortcut_label=0x7f0b006f;
  public static final int abc_menu_ctrl_shortcut_label=0x7f0b0070;
  public static final int abc_menu_delete_shortcut_label=0x7f0b0071;
  public static final int abc_menu_enter_shortcut_label=0x7f0b0072;
  public static final int abc_menu_function_shortcut_label=0x7f0b0073;
  public static final int abc_menu_meta_shortcut_label=0x7f0b0074;
  public static final int abc_menu_shift_shortcut_label=0x7f0b0075;
  public static final int abc_menu_space_shortcut_label=0x7f0b0076;
  public static final int abc_menu_sym_shortcut_label=0x7f0b0077;
  public static final int abc_prepend_shortcut_label=0x7f0b0078;
  /**
   * abc_search_hint is 0x79, and the five searchview_description entries follow on 0x7a to 0x7e in
   * the order clear, query, search, submit, voice, which is their alphabetical order.
   */
  public static final int abc_search_hint=0x7f0b0079;
  public static final int abc_searchview_description_clear=0x7f0b007a;
  public static final int abc_searchview_description_query=0x7f0b007b;
  public static final int abc_searchview_description_search=0x7f0b007c;
  public static final int abc_searchview_description_submit=0x7f0b007d;
  public static final int abc_searchview_description_voice=0x7f0b007e;
  public static final int abc_shareactionprovider_share_with=0x7f0b007f;
  public static final int abc_shareactionprovider_share_with_application=0x7f0b0080;
  public static final int abc_toolbar_collapse_description=0x7f0b0081;

  /**
   * The UM fields take 0x4d through 0x5a, below every abc_ value even though they are declared
   * after them. Entries follow character order, and uppercase 'U' (0x55) sorts before lowercase
   * 'a' (0x61). By the same rule the ErrorDesc_ fields, starting with 'E' (0x45), come first of
   * all.
   */
  public static final int UMAppUpdate=0x7f0b004d;
  public static final int UMBreak_Network=0x7f0b004e;
  public static final int UMDialog_InstallAPK=0x7f0b004f;
  public static final int UMGprsCondition=0x7f0b0050;
  public static final int UMIgnore=0x7f0b0051;
  public static final int UMNewVersion=0x7f0b0052;
  public static final int UMNotNow=0x7f0b0053;
  public static final int UMTargetSize=0x7f0b0054;
  public static final int UMToast_IsUpdating=0x7f0b0055;
  public static final int UMUpdateCheck=0x7f0b0056;
  public static final int UMUpdateContent=0x7f0b0057;
  public static final int UMUpdateNow=0x7f0b0058;
  public static final int UMUpdateSize=0x7f0b0059;
  public static final int UMUpdateTitle=0x7f0b005a;
  /**
   * From this field through welcome_decribe_two the values form one unbroken run from 0x82 to
   * 0x20f, which is 130 to 527. These 398 fields therefore fill exactly 398 consecutive entries.
   */
  public static final int activity_first_device_text=0x7f0b0082;
  public static final int activity_first_family_tips=0x7f0b0083;
  public static final int activity_more_binding_new_device=0x7f0b0084;
  public static final int activity_more_mydevice=0x7f0b0085;
  public static final int activity_user_guest=0x7f0b0086;
  public static final int activity_user_login_new_tv=0x7f0b0087;
  /**
   * app_name (0x88) and system_app_name (0x1db) are separate entries with their own values, so
   * each resolves on its own and the two may hold different text.
   */
  public static final int app_name=0x7f0b0088;
  public static final int bind_new_device_null_tv=0x7f0b0089;
  public static final int ble_have_wep=0x7f0b008a;
  public static final int ble_nothave_wep=0x7f0b008b;
  public static final int ble_test_error1=0x7f0b008c;
  /**
   * ble_test_error10 is 0x8d, right after ble_test_error1 at 0x8c, because the number in each name
   * is compared as text. Every name starting with "ble_test_error1" therefore comes before
   * "ble_test_error2".
   */
  public static final int ble_test_error10=0x7f0b008d;
  public static final int ble_test_error11=0x7f0b008e;
  public static final int ble_test_error12=0x7f0b008f;
  public static final int ble_test_error13=0x7f0b0090;
  public static final int ble_test_error14=0x7f0b0091;
  public static final int ble_test_error15=0x7f0b0092;
  public static final int ble_test_error16=0x7f0b0093;
  public static final int ble_test_error17=0x7f0b0094;
  public static final int ble_test_error18=0x7f0b0095;
  public static final int ble_test_error19=0x7f0b0096;
  public static final int ble_test_error2=0x7f0b0097;
  public static final int ble_test_error20=0x7f0b0098;
  /**
   * No fixed offset links a suffix n to its value. Measured from ble_test_error1 at 0x8c, error2
   * is 11 entries higher (0x97) and error3 is 13 higher (0x99). A numeric error code can reach its
   * string only through an explicit table or switch, not by adding to ble_test_error1.
   */
  public static final int ble_test_error3=0x7f0b0099;
  public static final int ble_test_error4=0x7f0b009a;
  public static final int ble_test_error5=0x7f0b009b;
  public static final int ble_test_error6=0x7f0b009c;
  public static final int ble_test_error7=0x7f0b009d;
  public static final int ble_test_error8=0x7f0b009e;
  public static final int ble_test_error9=0x7f0b009f;
  /**
   * The five ble_test_idea entries continue right after ble_test_error9 (0x9f) at 0xa0 through
   * 0xa4, in plain 1 to 5 order because each suffix is a single digit.
   */
  public static final int ble_test_idea1=0x7f0b00a0;
  public static final int ble_test_idea2=0x7f0b00a1;
  public static final int ble_test_idea3=0x7f0b00a2;
  public static final int ble_test_idea4=0x7f0b00a3;
  public static final int ble_test_idea5=0x7f0b00a4;
  public static final int blood_pressure_statistics=0x7f0b00a5;
  public static final int blood_pressure_trend=0x7f0b00a6;
  public static final int bluetooth_is_not_turned_on_the_system=0x7f0b00a7;
  /**
   * bp_userA and bp_userB (0xa8, 0xa9) are distinct from first_bp_userA to first_bp_userC (0x105
   * to 0x107). Matching suffixes do not mean shared entries.
   */
  public static final int bp_userA=0x7f0b00a8;
  public static final int bp_userB=0x7f0b00a9;
  public static final int brand_wearcare=0x7f0b00aa;
  public static final int breath_frequency=0x7f0b00ab;
  public static final int breath_frequency2=0x7f0b00ac;
  public static final int breath_level=0x7f0b00ad;
  public static final int breath_level2=0x7f0b00ae;
  /**
   * cancel (0xaf), tv_button_cancel (0x1dd) and user_register_dialog_btn_cancel (0x206) are three
   * independent entries. Changing the text behind one leaves the other two untouched.
   */
  public static final int cancel=0x7f0b00af;
  public static final int checknet_delete_user=0x7f0b00b0;
  public static final int checknet_false=0x7f0b00b1;
  public static final int checknet_login=0x7f0b00b2;
  public static final int checknet_nonet_to_link=0x7f0b00b3;
  public static final int checknet_not_net=0x7f0b00b4;
  public static final int checknet_uptate=0x7f0b00b5;
  public static final int code_init_hour=0x7f0b00b6;
  public static final int code_init_minute=0x7f0b00b7;
  public static final int company_name=0x7f0b00b8;
  public static final int company_name_en=0x7f0b00b9;
  public static final int company_name_en1=0x7f0b00ba;
  public static final int completion_of_data=0x7f0b00bb;
  public static final int custom_date=0x7f0b00bc;
  public static final int custom_training_mode=0x7f0b00bd;
  public static final int data_share=0x7f0b00be;
  public static final int device_adapter_add_success=0x7f0b00bf;
  public static final int device_binding_adding_the_device=0x7f0b00c0;
  public static final int device_binding_connect_to_the_server_failed=0x7f0b00c1;
  public static final int device_binding_ibLeft=0x7f0b00c2;
  public static final int device_binding_title=0x7f0b00c3;
  public static final int device_binding_tv1=0x7f0b00c4;
  public static final int device_binding_tv3=0x7f0b00c5;
  public static final int device_binding_unknown_error=0x7f0b00c6;
  public static final int device_details_brand=0x7f0b00c7;
  public static final int device_details_brandRight=0x7f0b00c8;
  public static final int device_details_name=0x7f0b00c9;
  public static final int device_details_nameRight=0x7f0b00ca;
  public static final int device_details_noteLeft=0x7f0b00cb;
  public static final int device_details_noteRight=0x7f0b00cc;
  public static final int device_details_number=0x7f0b00cd;
  public static final int device_details_numberRight=0x7f0b00ce;
  public static final int device_details_reliefbinding=0x7f0b00cf;
  public static final int device_details_title=0x7f0b00d0;
  public static final int device_details_type=0x7f0b00d1;
  public static final int device_details_typeRight=0x7f0b00d2;
  public static final int device_details_version=0x7f0b00d3;
  public static final int device_details_versionRight=0x7f0b00d4;
  public static final int device_name_tv=0x7f0b00d5;
  /**
   * The four device_state entries run 0xd6 to 0xd9. "connected" sorts before "connectioning"
   * because 'e' (0x65) is below 'i' (0x69).
   */
  public static final int device_state_connected=0x7f0b00d6;
  public static final int device_state_connectioning=0x7f0b00d7;
  public static final int device_state_no_connected=0x7f0b00d8;
  public static final int device_state_no_support_tooth=0x7f0b00d9;
  public static final int device_temp_hight=0x7f0b00da;
  public static final int device_temp_low=0x7f0b00db;
  public static final int device_type_tv=0x7f0b00dc;
  public static final int devicebinding_btnRight=0x7f0b00dd;
  public static final int devicebinding_dialog_title=0x7f0b00de;
  public static final int dialog_delete_device_by_bound_id=0x7f0b00df;
  public static final int dialog_delete_device_by_bound_id_fail=0x7f0b00e0;
  public static final int dialog_delete_device_by_bound_id_success=0x7f0b00e1;
  public static final int dialog_title_delete=0x7f0b00e2;
  public static final int end_date=0x7f0b00e3;
  public static final int enter_key=0x7f0b00e4;
  public static final int entry_your_phone=0x7f0b00e5;
  public static final int exit_dialog_title=0x7f0b00e6;
  public static final int exl_tip_comment=0x7f0b00e7;
  public static final int family_sex_photo_add_user_albums=0x7f0b00e8;
  public static final int family_sex_photo_add_user_photograph=0x7f0b00e9;
  public static final int firm_key=0x7f0b00ea;
  public static final int first_addbp_list1=0x7f0b00eb;
  public static final int first_addbp_list4=0x7f0b00ec;
  public static final int first_bp_dynamic=0x7f0b00ed;
  public static final int first_bp_single=0x7f0b00ee;
  public static final int first_bp_start=0x7f0b00ef;
  public static final int first_bp_starting=0x7f0b00f0;
  /**
   * Each test tip comes as a pair on adjacent values, tipN and tipN_1. For example tip0 is 0xf1
   * and tip0_1 is 0xf2, because adding "_1" to a name still sorts it before the next digit.
   */
  public static final int first_bp_test_tip0=0x7f0b00f1;
  public static final int first_bp_test_tip0_1=0x7f0b00f2;
  public static final int first_bp_test_tip1=0x7f0b00f3;
  public static final int first_bp_test_tip1_1=0x7f0b00f4;
  public static final int first_bp_test_tip2=0x7f0b00f5;
  public static final int first_bp_test_tip2_1=0x7f0b00f6;
  public static final int first_bp_test_tip3=0x7f0b00f7;
  public static final int first_bp_test_tip3_1=0x7f0b00f8;
  public static final int first_bp_test_tip4=0x7f0b00f9;
  public static final int first_bp_test_tip4_1=0x7f0b00fa;
  public static final int first_bp_test_tip5=0x7f0b00fb;
  public static final int first_bp_test_tip5_1=0x7f0b00fc;
  public static final int first_bp_test_tip6=0x7f0b00fd;
  public static final int first_bp_test_tip6_1=0x7f0b00fe;
  public static final int first_bp_tip_istest=0x7f0b00ff;
  public static final int first_bp_tip_sync=0x7f0b0100;
  public static final int first_bp_tip_sync_ing=0x7f0b0101;
  public static final int first_bp_tip_sync_result=0x7f0b0102;
  public static final int first_bp_tip_testfinish=0x7f0b0103;
  public static final int first_bp_tip_testfinish_error=0x7f0b0104;
  public static final int first_bp_userA=0x7f0b0105;
  public static final int first_bp_userB=0x7f0b0106;
  public static final int first_bp_userC=0x7f0b0107;
  public static final int first_bp_user_nothavedata_tips=0x7f0b0108;
  public static final int first_device_activity_title=0x7f0b0109;
  public static final int first_family_add_member=0x7f0b010a;
  public static final int first_family_add_no_show_drawable=0x7f0b010b;
  public static final int first_family_add_tip_1=0x7f0b010c;
  public static final int first_family_add_tip_2=0x7f0b010d;
  public static final int first_family_add_tip_3=0x7f0b010e;
  public static final int first_family_add_tip_4=0x7f0b010f;
  public static final int first_family_add_tip_5=0x7f0b0110;
  public static final int first_family_add_tip_no_submited=0x7f0b0111;
  /**
   * The no_submited suffixes run 10001, 19, 20, 24, 6, 9 across 0x112 to 0x117. The digits compare
   * as text, so the suffix with the most digits is not the highest value.
   */
  public static final int first_family_add_tip_no_submited_10001=0x7f0b0112;
  public static final int first_family_add_tip_no_submited_19=0x7f0b0113;
  public static final int first_family_add_tip_no_submited_20=0x7f0b0114;
  public static final int first_family_add_tip_no_submited_24=0x7f0b0115;
  public static final int first_family_add_tip_no_submited_6=0x7f0b0116;
  public static final int first_family_add_tip_no_submited_9=0x7f0b0117;
  public static final int first_family_add_user=0x7f0b0118;
  public static final int first_family_add_user_getphotos=0x7f0b0119;
  public static final int first_family_add_user_photo_title=0x7f0b011a;
  public static final int first_family_add_user_portrait=0x7f0b011b;
  public static final int first_family_add_user_username_hint=0x7f0b011c;
  public static final int first_family_delete_user_fail=0x7f0b011d;
  public static final int first_family_delete_user_suceed=0x7f0b011e;
  public static final int first_family_deleteing_user=0x7f0b011f;
  public static final int first_family_no_user=0x7f0b0120;
  public static final int first_family_select_age_util=0x7f0b0121;
  public static final int first_family_select_height_util=0x7f0b0122;
  public static final int first_family_select_weight_util=0x7f0b0123;
  public static final int first_family_title_name=0x7f0b0124;
  public static final int first_family_title_right_tv_carry_out=0x7f0b0125;
  public static final int first_family_title_right_tv_edit=0x7f0b0126;
  public static final int forget_get_code=0x7f0b0127;
  public static final int forget_password=0x7f0b0128;
  public static final int get_code=0x7f0b0129;
  public static final int guest_login=0x7f0b012a;
  public static final int guest_mode=0x7f0b012b;
  public static final int guest_register=0x7f0b012c;
  public static final int guide_voice_choir=0x7f0b012d;
  public static final int guide_voice_default=0x7f0b012e;
  public static final int guide_voice_singingbowls=0x7f0b012f;
  public static final int guide_voice_speak=0x7f0b0130;
  public static final int history_bottom_bp_hp=0x7f0b0131;
  public static final int history_bottom_trim_time=0x7f0b0132;
  public static final int history_calendar_day=0x7f0b0133;
  public static final int history_calendar_month=0x7f0b0134;
  public static final int history_calendar_year=0x7f0b0135;
  public static final int history_count=0x7f0b0136;
  public static final int history_curve=0x7f0b0137;
  public static final int history_date=0x7f0b0138;
  public static final int history_delete_data_title=0x7f0b0139;
  public static final int history_list=0x7f0b013a;
  public static final int history_list_view_fbp=0x7f0b013b;
  public static final int history_list_view_pulse=0x7f0b013c;
  public static final int history_list_view_pulse_unit=0x7f0b013d;
  public static final int history_list_view_sbp=0x7f0b013e;
  public static final int history_list_view_time=0x7f0b013f;
  /**
   * history_month (0x140) and history_week (0x146) are six entries apart because history_no_data,
   * history_no_more_data, history_start_time, history_to_read_data and history_trim_time sort
   * between them.
   */
  public static final int history_month=0x7f0b0140;
  public static final int history_no_data=0x7f0b0141;
  public static final int history_no_more_data=0x7f0b0142;
  public static final int history_start_time=0x7f0b0143;
  public static final int history_to_read_data=0x7f0b0144;
  public static final int history_trim_time=0x7f0b0145;
  public static final int history_week=0x7f0b0146;
  public static final int homepage_dialog_title_open_blue_tooth=0x7f0b0147;
  public static final int homepage_ll_left_tv1=0x7f0b0148;
  public static final int homepage_ll_left_tv2=0x7f0b0149;
  public static final int homepage_ll_left_tv4=0x7f0b014a;
  public static final int homepage_ll_left_tv5=0x7f0b014b;
  public static final int homepage_ll_right_tv1=0x7f0b014c;
  public static final int homepage_ll_right_tv2=0x7f0b014d;
  public static final int json_checknet_nonet_to_reload=0x7f0b014e;
  public static final int json_error_no_return_value_error=0x7f0b014f;
  public static final int json_error_regist_delete_successd=0x7f0b0150;
  public static final int json_fail_cancel_appointment=0x7f0b0151;
  public static final int json_null_information=0x7f0b0152;
  public static final int json_server_error=0x7f0b0153;
  public static final int json_suc_cancel_appointment=0x7f0b0154;
  public static final int language=0x7f0b0155;
  /**
   * The four last_ periods take 0x156 to 0x159 in the order month, threeweek, week, year.
   * "threeweek" sorts before "week" because 't' is below 'w'.
   */
  public static final int last_month=0x7f0b0156;
  public static final int last_threeweek=0x7f0b0157;
  public static final int last_week=0x7f0b0158;
  public static final int last_year=0x7f0b0159;
  public static final int login=0x7f0b015a;
  public static final int login_success=0x7f0b015b;
  public static final int logining=0x7f0b015c;
  public static final int logining_progress_text=0x7f0b015d;
  public static final int mail_format_is_incorrect=0x7f0b015e;
  public static final int main_blood=0x7f0b015f;
  public static final int main_blood_title=0x7f0b0160;
  public static final int main_bp_sync=0x7f0b0161;
  public static final int main_bp_test_stop=0x7f0b0162;
  public static final int main_bp_test_unit=0x7f0b0163;
  public static final int main_bp_test_view1=0x7f0b0164;
  public static final int main_bp_test_view2=0x7f0b0165;
  public static final int main_breathing=0x7f0b0166;
  public static final int main_breathing_title=0x7f0b0167;
  public static final int main_feedback_continue=0x7f0b0168;
  public static final int main_feedback_end=0x7f0b0169;
  public static final int main_feedback_puse=0x7f0b016a;
  public static final int main_feedback_start=0x7f0b016b;
  public static final int main_feedback_stop=0x7f0b016c;
  public static final int main_history=0x7f0b016d;
  public static final int main_history_title=0x7f0b016e;
  public static final int main_pop_select_device_tv=0x7f0b016f;
  public static final int main_setting=0x7f0b0170;
  public static final int main_share=0x7f0b0171;
  public static final int more_hint=0x7f0b0172;
  public static final int more_user_management_add_user_sd=0x7f0b0173;
  public static final int my_device_bind_or_binding_tv=0x7f0b0174;
  public static final int my_device_ibLeft=0x7f0b0175;
  public static final int my_device_null_btn=0x7f0b0176;
  public static final int my_device_null_tv=0x7f0b0177;
  public static final int my_device_title=0x7f0b0178;
  public static final int my_device_tv1=0x7f0b0179;
  public static final int my_device_tv2=0x7f0b017a;
  public static final int new_account=0x7f0b017b;
  public static final int next=0x7f0b017c;
  public static final int next_record_bp_time=0x7f0b017d;
  public static final int not_equal_password=0x7f0b017e;
  /**
   * o_k (0x17f) and ok (0x180) differ in value. Each is looked up separately, and one is never
   * returned in place of the other.
   */
  public static final int o_k=0x7f0b017f;
  public static final int ok=0x7f0b0180;
  public static final int ok_finish=0x7f0b0181;
  public static final int phone_not_valid=0x7f0b0182;
  public static final int phone_number=0x7f0b0183;
  public static final int phone_number_or_email=0x7f0b0184;
  public static final int please_choose_the_date=0x7f0b0185;
  public static final int please_enter_your_email=0x7f0b0186;
  public static final int processing=0x7f0b0187;
  /**
   * The four pull_to_refresh labels sit on 0x188 to 0x18b in the order pull, refreshing, release,
   * tap, which follows the last word of each name.
   */
  public static final int pull_to_refresh_pull_label=0x7f0b0188;
  public static final int pull_to_refresh_refreshing_label=0x7f0b0189;
  public static final int pull_to_refresh_release_label=0x7f0b018a;
  public static final int pull_to_refresh_tap_label=0x7f0b018b;
  public static final int queding=0x7f0b018c;
  public static final int reSend_code=0x7f0b018d;
  public static final int real_time_blood_pressure_monitoring=0x7f0b018e;
  public static final int recent_record_bp_result=0x7f0b018f;
  /**
   * The today and yesterday labels are adjacent, 0x190 and 0x191, because the two names differ
   * only in their final word.
   */
  public static final int record_btn_top_list_time_today=0x7f0b0190;
  public static final int record_btn_top_list_time_yesterday=0x7f0b0191;
  public static final int registration=0x7f0b0192;
  public static final int resend_verification_code=0x7f0b0193;
  public static final int resend_verification_code_miao=0x7f0b0194;
  public static final int reset_email=0x7f0b0195;
  public static final int reset_password=0x7f0b0196;
  public static final int reset_password_succed=0x7f0b0197;
  public static final int respiratory_guidance_training=0x7f0b0198;
  public static final int search_menu_title=0x7f0b0199;
  public static final int sended_code=0x7f0b019a;
  public static final int set_frequency_application=0x7f0b019b;
  public static final int set_guide_voice_title=0x7f0b019c;
  public static final int set_ll_exit=0x7f0b019d;
  public static final int set_ll_tv_abpm=0x7f0b019e;
  public static final int set_ll_tv_bp_h=0x7f0b019f;
  public static final int set_ll_tv_bp_unit=0x7f0b01a0;
  /**
   * The two unit labels follow set_ll_tv_bp_unit (0x1a0) at 0x1a1 and 0x1a2. Each extends that
   * name, and "kpa" sorts before "mmhg".
   */
  public static final int set_ll_tv_bp_unit_kpa=0x7f0b01a1;
  public static final int set_ll_tv_bp_unit_mmhg=0x7f0b01a2;
  public static final int set_ll_tv_breathe_ratio=0x7f0b01a3;
  public static final int set_ll_tv_breathe_ratio_right=0x7f0b01a4;
  public static final int set_ll_tv_breathing_training=0x7f0b01a5;
  public static final int set_ll_tv_choose_voice=0x7f0b01a6;
  public static final int set_ll_tv_dm=0x7f0b01a7;
  public static final int set_ll_tv_dm_Interval=0x7f0b01a8;
  public static final int set_ll_tv_dm_time=0x7f0b01a9;
  public static final int set_ll_tv_feedback=0x7f0b01aa;
  public static final int set_ll_tv_knowledge_base=0x7f0b01ab;
  public static final int set_ll_tv_knowledge_detail=0x7f0b01ac;
  public static final int set_ll_tv_start_breathe_rate=0x7f0b01ad;
  public static final int set_ll_tv_start_breathe_rate_right=0x7f0b01ae;
  public static final int set_ll_tv_target_breathe_rate=0x7f0b01af;
  public static final int set_ll_tv_test_breathe_rate=0x7f0b01b0;
  public static final int set_ll_tv_trim_time=0x7f0b01b1;
  public static final int set_ll_tv_trim_time_right=0x7f0b01b2;
  public static final int set_ll_tv_tsrm_right=0x7f0b01b3;
  public static final int set_ll_tv_voice_guide=0x7f0b01b4;
  public static final int set_password=0x7f0b01b5;
  public static final int set_support_about_we=0x7f0b01b6;
  public static final int set_title=0x7f0b01b7;
  public static final int set_title_left=0x7f0b01b8;
  public static final int set_tsrm_default_mode_tv1=0x7f0b01b9;
  /**
   * The default_mode suffixes take 0x1b9 to 0x1c0 in the order 1, 10, 120, 15, 2, 30, 5, 60. So
   * tv120 sits between tv10 and tv15, and a chosen minute count cannot be turned into its label by
   * arithmetic.
   */
  public static final int set_tsrm_default_mode_tv10=0x7f0b01ba;
  public static final int set_tsrm_default_mode_tv120=0x7f0b01bb;
  public static final int set_tsrm_default_mode_tv15=0x7f0b01bc;
  public static final int set_tsrm_default_mode_tv2=0x7f0b01bd;
  public static final int set_tsrm_default_mode_tv30=0x7f0b01be;
  public static final int set_tsrm_default_mode_tv5=0x7f0b01bf;
  public static final int set_tsrm_default_mode_tv60=0x7f0b01c0;
  public static final int set_tsrm_title=0x7f0b01c1;
  public static final int set_tsrm_tv_default=0x7f0b01c2;
  /**
   * gender_female (0x1c3) comes before gender_male (0x1c4) only because 'f' sorts before 'm'. Code
   * that picks between them must test the gender explicitly rather than offset from either one.
   */
  public static final int set_user_gender_female=0x7f0b01c3;
  public static final int set_user_gender_male=0x7f0b01c4;
  public static final int set_user_info_birthday=0x7f0b01c5;
  public static final int set_user_info_birthday_prompt=0x7f0b01c6;
  public static final int set_user_info_gender=0x7f0b01c7;
  public static final int set_user_info_height=0x7f0b01c8;
  public static final int set_user_info_name=0x7f0b01c9;
  public static final int set_user_info_name_prompt=0x7f0b01ca;
  public static final int set_user_info_photo_not_find=0x7f0b01cb;
  public static final int set_user_info_photo_not_support_type=0x7f0b01cc;
  public static final int set_user_info_photo_title=0x7f0b01cd;
  public static final int set_user_info_select_photo_title=0x7f0b01ce;
  public static final int set_user_info_select_seting=0x7f0b01cf;
  public static final int set_user_info_weight=0x7f0b01d0;
  /**
   * The height and weight unit labels are adjacent at 0x1d1 and 0x1d2, apart from the
   * set_user_info_height (0x1c8) and set_user_info_weight (0x1d0) labels. The "info_" and
   * "infomation" spellings place them in different spots.
   */
  public static final int set_userinfo_height_unit=0x7f0b01d1;
  public static final int set_userinfo_weight_unit=0x7f0b01d2;
  public static final int set_userinfomation_dialog_title=0x7f0b01d3;
  public static final int shear_figure_fail=0x7f0b01d4;
  public static final int start_breath=0x7f0b01d5;
  public static final int start_date=0x7f0b01d6;
  public static final int status_bar_notification_info_overflow=0x7f0b01d7;
  public static final int stop_breath=0x7f0b01d8;
  public static final int submit_suceed=0x7f0b01d9;
  public static final int submiting=0x7f0b01da;
  public static final int system_app_name=0x7f0b01db;
  public static final int tips_email=0x7f0b01dc;
  public static final int tv_button_cancel=0x7f0b01dd;
  public static final int tv_button_ensure=0x7f0b01de;
  public static final int umeng_common_action_cancel=0x7f0b01df;
  public static final int umeng_common_action_continue=0x7f0b01e0;
  public static final int umeng_common_action_info_exist=0x7f0b01e1;
  public static final int umeng_common_action_pause=0x7f0b01e2;
  public static final int umeng_common_download_failed=0x7f0b01e3;
  public static final int umeng_common_download_finish=0x7f0b01e4;
  public static final int umeng_common_download_notification_prefix=0x7f0b01e5;
  public static final int umeng_common_icon=0x7f0b01e6;
  public static final int umeng_common_info_interrupt=0x7f0b01e7;
  public static final int umeng_common_network_break_alert=0x7f0b01e8;
  public static final int umeng_common_patch_finish=0x7f0b01e9;
  public static final int umeng_common_pause_notification_prefix=0x7f0b01ea;
  public static final int umeng_common_silent_download_finish=0x7f0b01eb;
  public static final int umeng_common_start_download_notification=0x7f0b01ec;
  public static final int umeng_common_start_patch_notification=0x7f0b01ed;
  public static final int umeng_fb_back=0x7f0b01ee;
  public static final int umeng_fb_contact_info=0x7f0b01ef;
  public static final int umeng_fb_contact_info_hint=0x7f0b01f0;
  public static final int umeng_fb_contact_title=0x7f0b01f1;
  public static final int umeng_fb_contact_update_at=0x7f0b01f2;
  public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0b01f3;
  public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0b01f4;
  public static final int umeng_fb_notification_ticker_text=0x7f0b01f5;
  public static final int umeng_fb_powered_by=0x7f0b01f6;
  public static final int umeng_fb_reply_content_default=0x7f0b01f7;
  public static final int umeng_fb_reply_content_hint=0x7f0b01f8;
  public static final int umeng_fb_reply_date_default=0x7f0b01f9;
  public static final int umeng_fb_send=0x7f0b01fa;
  public static final int umeng_fb_title=0x7f0b01fb;
  public static final int unknown_characteristic=0x7f0b01fc;
  public static final int unknown_service=0x7f0b01fd;
  public static final int update_user_new_family=0x7f0b01fe;
  public static final int user_error_password_combination_error=0x7f0b01ff;
  public static final int user_error_password_input_char_error=0x7f0b0200;
  public static final int user_login_email_error_tips=0x7f0b0201;
  public static final int user_login_password_error_tips=0x7f0b0202;
  public static final int user_login_text_check_remind=0x7f0b0203;
  public static final int user_password_tip3=0x7f0b0204;
  public static final int user_regist_succed=0x7f0b0205;
  public static final int user_register_dialog_btn_cancel=0x7f0b0206;
  public static final int user_register_dialog_btn_sure=0x7f0b0207;
  public static final int user_register_dialog_tv_title=0x7f0b0208;
  public static final int user_register_phone_error=0x7f0b0209;
  public static final int user_register_tv_region=0x7f0b020a;
  public static final int veri_code=0x7f0b020b;
  public static final int we_will_send_code=0x7f0b020c;
  public static final int welcome=0x7f0b020d;
  public static final int welcome_decribe_one=0x7f0b020e;
  /**
   * At 0x20f, entry 527, this is the highest value in the class. Every entry index fits well
   * inside the 16 bits the resource ID layout gives it.
   */
  public static final int welcome_decribe_two=0x7f0b020f;

  /**
   * The ErrorDesc_ fields begin the table at entry 0x0000 because 'E' sorts before every other
   * leading character used here. Unlike the other groups, their values are not contiguous: they
   * skip 0x16 to 0x18, 0x31 to 0x35, 0x37 to 0x3e, 0x40 to 0x44 and 0x49 to 0x4b.
   */
  public static final int ErrorDesc_0=0x7f0b0000;
  public static final int ErrorDesc_1=0x7f0b0001;
  public static final int ErrorDesc_10=0x7f0b0002;
  /**
   * ErrorDesc_10001 (0x03) follows ErrorDesc_10 (0x02), and every suffix starting with "10" comes
   * before 108, 109 and 11. An error number therefore needs an explicit mapping to reach its
   * field.
   */
  public static final int ErrorDesc_10001=0x7f0b0003;
  public static final int ErrorDesc_10002=0x7f0b0004;
  public static final int ErrorDesc_10003=0x7f0b0005;
  public static final int ErrorDesc_10004=0x7f0b0006;
  public static final int ErrorDesc_10005=0x7f0b0007;
  public static final int ErrorDesc_10006=0x7f0b0008;
  public static final int ErrorDesc_10007=0x7f0b0009;
  public static final int ErrorDesc_10013=0x7f0b000a;
  public static final int ErrorDesc_10014=0x7f0b000b;
  public static final int ErrorDesc_10015=0x7f0b000c;
  public static final int ErrorDesc_10016=0x7f0b000d;
  public static final int ErrorDesc_10017=0x7f0b000e;
  public static final int ErrorDesc_10018=0x7f0b000f;
  public static final int ErrorDesc_10019=0x7f0b0010;
  public static final int ErrorDesc_10020=0x7f0b0011;
  public static final int ErrorDesc_10021=0x7f0b0012;
  public static final int ErrorDesc_10022=0x7f0b0013;
  public static final int ErrorDesc_10023=0x7f0b0014;
  public static final int ErrorDesc_10024=0x7f0b0015;
  /**
   * ErrorDesc_108 is 0x19 although ErrorDesc_10024 just above it is 0x15. Adjacent fields in this
   * block can be more than one apart, so no value here should be derived from a neighbour.
   */
  public static final int ErrorDesc_108=0x7f0b0019;
  public static final int ErrorDesc_109=0x7f0b001a;
  public static final int ErrorDesc_11=0x7f0b001b;
  public static final int ErrorDesc_110=0x7f0b001c;
  public static final int ErrorDesc_12=0x7f0b001d;
  public static final int ErrorDesc_13=0x7f0b001e;
  public static final int ErrorDesc_14=0x7f0b001f;
  public static final int ErrorDesc_16=0x7f0b0020;
  public static final int ErrorDesc_17=0x7f0b0021;
  public static final int ErrorDesc_18=0x7f0b0022;
  public static final int ErrorDesc_19=0x7f0b0023;
  /**
   * ErrorDesc_2 is 0x24, directly after ErrorDesc_19 at 0x23. Error numbers 2 and 20 sit one entry
   * apart (0x24, 0x25), while 2 and 3 sit ten apart (0x24, 0x2e).
   */
  public static final int ErrorDesc_2=0x7f0b0024;
  public static final int ErrorDesc_20=0x7f0b0025;
  public static final int ErrorDesc_21=0x7f0b0026;
  public static final int ErrorDesc_22=0x7f0b0027;
  public static final int ErrorDesc_23=0x7f0b0028;
  public static final int ErrorDesc_24=0x7f0b0029;
  public static final int ErrorDesc_25=0x7f0b002a;
  public static final int ErrorDesc_26=0x7f0b002b;
  public static final int ErrorDesc_27=0x7f0b002c;
  public static final int ErrorDesc_28=0x7f0b002d;
  public static final int ErrorDesc_3=0x7f0b002e;
  public static final int ErrorDesc_30=0x7f0b002f;
  public static final int ErrorDesc_31=0x7f0b0030;
  /**
   * ErrorDesc_4 (0x36) and ErrorDesc_5 (0x3f) are nine entries apart, and ErrorDesc_5 to
   * ErrorDesc_6 (0x45) is six. These are the widest steps between single-digit codes in the block.
   */
  public static final int ErrorDesc_4=0x7f0b0036;
  public static final int ErrorDesc_5=0x7f0b003f;
  public static final int ErrorDesc_6=0x7f0b0045;
  public static final int ErrorDesc_7=0x7f0b0046;
  public static final int ErrorDesc_8=0x7f0b0047;
  public static final int ErrorDesc_9=0x7f0b0048;
  /**
   * ErrorDesc_93 at 0x4c is the last ErrorDesc_ value and lies one below UMAppUpdate at 0x4d, so
   * the ErrorDesc_ and UM ranges meet without overlapping.
   */
  public static final int ErrorDesc_93=0x7f0b004c;
}
