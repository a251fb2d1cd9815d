package com.garnorio.ccpay;

public final class R {

	public static final class xml {
		public static int file_paths = com.garnorio.pay.sdk.lion.R.xml.file_paths;
	}

	public static final class styleable {
		public static final int[] GifView;
		public static final int GifView_android_src = 0;

		public static final int[] ItemWeightWidget;
		public static final int ItemWeightWidget_ItemWeightWidget_Item_Padding_Height = 0;
		public static final int ItemWeightWidget_ItemWeightWidget_Item_Padding_Width = 1;

		static {
			GifView = new int[]{
				16843033
			};
			ItemWeightWidget = new int[]{
					2130837543, 2130837544
			};
		}
	}

	public static final class style {
		public static int SingleDialogStyle = com.garnorio.pay.sdk.lion.R.style.SingleDialogStyle;
		public static int lion_CCpayTheme = com.garnorio.pay.sdk.lion.R.style.lion_CCpayTheme;
		public static int lion_common_padding = com.garnorio.pay.sdk.lion.R.style.lion_common_padding;
		public static int lion_fragment_text_tab = com.garnorio.pay.sdk.lion.R.style.lion_fragment_text_tab;
		public static int lion_style_dlg_btn = com.garnorio.pay.sdk.lion.R.style.lion_style_dlg_btn;
		public static int lion_style_dlg_btn_right = com.garnorio.pay.sdk.lion.R.style.lion_style_dlg_btn_right;
		public static int lion_style_dlg_content = com.garnorio.pay.sdk.lion.R.style.lion_style_dlg_content;
		public static int lion_style_dlg_single = com.garnorio.pay.sdk.lion.R.style.lion_style_dlg_single;
		public static int lion_style_dlg_title = com.garnorio.pay.sdk.lion.R.style.lion_style_dlg_title;
		public static int lion_style_user_auth = com.garnorio.pay.sdk.lion.R.style.lion_style_user_auth;
		public static int lion_text_red_button = com.garnorio.pay.sdk.lion.R.style.lion_text_red_button;
		public static int lion_text_red_stroke_button = com.garnorio.pay.sdk.lion.R.style.lion_text_red_stroke_button;
		public static int lion_transparent = com.garnorio.pay.sdk.lion.R.style.lion_transparent;
	}

	public static final class string {
		public static int lion_dlg_cancel = com.garnorio.pay.sdk.lion.R.string.lion_dlg_cancel;
		public static int lion_dlg_check_permission_apply = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_apply;
		public static int lion_dlg_check_permission_apply_fail = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_apply_fail;
		public static int lion_dlg_check_permission_apply_success = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_apply_success;
		public static int lion_dlg_check_permission_content = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_content;
		public static int lion_dlg_check_permission_device_info = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_device_info;
		public static int lion_dlg_check_permission_device_info_desc = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_device_info_desc;
		public static int lion_dlg_check_permission_storage = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_storage;
		public static int lion_dlg_check_permission_storage_apply_fail = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_storage_apply_fail;
		public static int lion_dlg_check_permission_storage_cancel = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_storage_cancel;
		public static int lion_dlg_check_permission_storage_content = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_storage_content;
		public static int lion_dlg_check_permission_storage_desc = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_storage_desc;
		public static int lion_dlg_check_permission_storage_grant = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_permission_storage_grant;
		public static int lion_dlg_check_recording_permission_content = com.garnorio.pay.sdk.lion.R.string.lion_dlg_check_recording_permission_content;
		public static int lion_dlg_choice_photo_permission_camera = com.garnorio.pay.sdk.lion.R.string.lion_dlg_choice_photo_permission_camera;
		public static int lion_dlg_choice_photo_permission_camera_desc = com.garnorio.pay.sdk.lion.R.string.lion_dlg_choice_photo_permission_camera_desc;
		public static int lion_dlg_choice_photo_permission_content = com.garnorio.pay.sdk.lion.R.string.lion_dlg_choice_photo_permission_content;
		public static int lion_dlg_create_file_ing = com.garnorio.pay.sdk.lion.R.string.lion_dlg_create_file_ing;
		public static int lion_dlg_get_order_info = com.garnorio.pay.sdk.lion.R.string.lion_dlg_get_order_info;
		public static int lion_dlg_i_known = com.garnorio.pay.sdk.lion.R.string.lion_dlg_i_known;
		public static int lion_dlg_known = com.garnorio.pay.sdk.lion.R.string.lion_dlg_known;
		public static int lion_dlg_loading = com.garnorio.pay.sdk.lion.R.string.lion_dlg_loading;
		public static int lion_dlg_logout_game = com.garnorio.pay.sdk.lion.R.string.lion_dlg_logout_game;
		public static int lion_dlg_logout_game_2 = com.garnorio.pay.sdk.lion.R.string.lion_dlg_logout_game_2;
		public static int lion_dlg_notice = com.garnorio.pay.sdk.lion.R.string.lion_dlg_notice;
		public static int lion_dlg_notice_under_age = com.garnorio.pay.sdk.lion.R.string.lion_dlg_notice_under_age;
		public static int lion_dlg_ok = com.garnorio.pay.sdk.lion.R.string.lion_dlg_ok;
		public static int lion_dlg_photo_album = com.garnorio.pay.sdk.lion.R.string.lion_dlg_photo_album;
		public static int lion_dlg_sure = com.garnorio.pay.sdk.lion.R.string.lion_dlg_sure;
		public static int lion_dlg_user_auth_identification_photo_desc = com.garnorio.pay.sdk.lion.R.string.lion_dlg_user_auth_identification_photo_desc;
		public static int lion_dlg_user_auth_identification_photo_label = com.garnorio.pay.sdk.lion.R.string.lion_dlg_user_auth_identification_photo_label;
		public static int lion_dlg_user_auth_identification_photo_label2 = com.garnorio.pay.sdk.lion.R.string.lion_dlg_user_auth_identification_photo_label2;
		public static int lion_dlg_warm_prompt = com.garnorio.pay.sdk.lion.R.string.lion_dlg_warm_prompt;
		public static int lion_hint_user_card = com.garnorio.pay.sdk.lion.R.string.lion_hint_user_card;
		public static int lion_hint_user_name = com.garnorio.pay.sdk.lion.R.string.lion_hint_user_name;
		public static int lion_hint_user_passport_card = com.garnorio.pay.sdk.lion.R.string.lion_hint_user_passport_card;
		public static int lion_lg_close = com.garnorio.pay.sdk.lion.R.string.lion_lg_close;
		public static int lion_load_fail = com.garnorio.pay.sdk.lion.R.string.lion_load_fail;
		public static int lion_load_loading = com.garnorio.pay.sdk.lion.R.string.lion_load_loading;
		public static int lion_load_no_data = com.garnorio.pay.sdk.lion.R.string.lion_load_no_data;
		public static int lion_text_anti_addict_system = com.garnorio.pay.sdk.lion.R.string.lion_text_anti_addict_system;
		public static int lion_text_anti_addict_system_real_name = com.garnorio.pay.sdk.lion.R.string.lion_text_anti_addict_system_real_name;
		public static int lion_text_anti_addict_system_real_name_overseas = com.garnorio.pay.sdk.lion.R.string.lion_text_anti_addict_system_real_name_overseas;
		public static int lion_text_camera = com.garnorio.pay.sdk.lion.R.string.lion_text_camera;
		public static int lion_text_camera_film = com.garnorio.pay.sdk.lion.R.string.lion_text_camera_film;
		public static int lion_text_camera_not_support = com.garnorio.pay.sdk.lion.R.string.lion_text_camera_not_support;
		public static int lion_text_copy = com.garnorio.pay.sdk.lion.R.string.lion_text_copy;
		public static int lion_text_done = com.garnorio.pay.sdk.lion.R.string.lion_text_done;
		public static int lion_text_edit = com.garnorio.pay.sdk.lion.R.string.lion_text_edit;
		public static int lion_text_goto_pay_type = com.garnorio.pay.sdk.lion.R.string.lion_text_goto_pay_type;
		public static int lion_text_loading = com.garnorio.pay.sdk.lion.R.string.lion_text_loading;
		public static int lion_text_parents_2_supervise = com.garnorio.pay.sdk.lion.R.string.lion_text_parents_2_supervise;
		public static int lion_text_pay_type_UnionPay = com.garnorio.pay.sdk.lion.R.string.lion_text_pay_type_UnionPay;
		public static int lion_text_pay_type_qq = com.garnorio.pay.sdk.lion.R.string.lion_text_pay_type_qq;
		public static int lion_text_pay_type_weixin = com.garnorio.pay.sdk.lion.R.string.lion_text_pay_type_weixin;
		public static int lion_text_pay_type_zhifubao = com.garnorio.pay.sdk.lion.R.string.lion_text_pay_type_zhifubao;
		public static int lion_text_sdk_name = com.garnorio.pay.sdk.lion.R.string.lion_text_sdk_name;
		public static int lion_text_submit = com.garnorio.pay.sdk.lion.R.string.lion_text_submit;
		public static int lion_text_user_anti_addict_system_audit_auth_btn = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_audit_auth_btn;
		public static int lion_text_user_anti_addict_system_auth_id_card_first_photo = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_auth_id_card_first_photo;
		public static int lion_text_user_anti_addict_system_auth_id_card_second_photo = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_auth_id_card_second_photo;
		public static int lion_text_user_anti_addict_system_auth_overseas = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_auth_overseas;
		public static int lion_text_user_anti_addict_system_auth_photo_audit = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_auth_photo_audit;
		public static int lion_text_user_anti_addict_system_auth_upload_photo_label = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_auth_upload_photo_label;
		public static int lion_text_user_anti_addict_system_btn = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_btn;
		public static int lion_text_user_anti_addict_system_checked = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_checked;
		public static int lion_text_user_anti_addict_system_example = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_example;
		public static int lion_text_user_anti_addict_system_header_notice = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_header_notice;
		public static int lion_text_user_anti_addict_system_modify_auth = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_modify_auth;
		public static int lion_text_user_anti_addict_system_modify_auth_desc = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_modify_auth_desc;
		public static int lion_text_user_anti_addict_system_notice = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_notice;
		public static int lion_text_user_anti_addict_system_notice_card = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_notice_card;
		public static int lion_text_user_anti_addict_system_notice_card_2 = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_notice_card_2;
		public static int lion_text_user_anti_addict_system_notice_icon = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_notice_icon;
		public static int lion_text_user_anti_addict_system_notice_name = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_notice_name;
		public static int lion_text_user_anti_addict_system_privacy_statement = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_privacy_statement;
		public static int lion_text_user_anti_addict_system_submit_auth_btn = com.garnorio.pay.sdk.lion.R.string.lion_text_user_anti_addict_system_submit_auth_btn;
		public static int lion_text_user_apply_delete = com.garnorio.pay.sdk.lion.R.string.lion_text_user_apply_delete;
		public static int lion_text_user_auth_notice = com.garnorio.pay.sdk.lion.R.string.lion_text_user_auth_notice;
		public static int lion_text_wallet_order_channel_list = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_channel_list;
		public static int lion_text_wallet_order_must_pay = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_must_pay;
		public static int lion_text_wallet_order_name = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_name;
		public static int lion_text_wallet_order_notice_1 = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_notice_1;
		public static int lion_text_wallet_order_notice_2 = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_notice_2;
		public static int lion_text_wallet_order_notice_3 = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_notice_3;
		public static int lion_text_wallet_order_notice_4 = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_notice_4;
		public static int lion_text_wallet_order_notice_5 = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_notice_5;
		public static int lion_text_wallet_order_notice_6 = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_notice_6;
		public static int lion_text_wallet_order_price = com.garnorio.pay.sdk.lion.R.string.lion_text_wallet_order_price;
		public static int lion_text_warm_confirm = com.garnorio.pay.sdk.lion.R.string.lion_text_warm_confirm;
		public static int lion_toast_community_create_file_fail = com.garnorio.pay.sdk.lion.R.string.lion_toast_community_create_file_fail;
		public static int lion_toast_community_sdcard_unavailable = com.garnorio.pay.sdk.lion.R.string.lion_toast_community_sdcard_unavailable;
		public static int lion_toast_pay_cancel = com.garnorio.pay.sdk.lion.R.string.lion_toast_pay_cancel;
		public static int lion_toast_pay_fail = com.garnorio.pay.sdk.lion.R.string.lion_toast_pay_fail;
		public static int lion_toast_pay_success = com.garnorio.pay.sdk.lion.R.string.lion_toast_pay_success;
		public static int lion_toast_pay_unknown = com.garnorio.pay.sdk.lion.R.string.lion_toast_pay_unknown;
		public static int lion_toast_pay_wait = com.garnorio.pay.sdk.lion.R.string.lion_toast_pay_wait;
		public static int lion_toast_photo_can_not_open = com.garnorio.pay.sdk.lion.R.string.lion_toast_photo_can_not_open;
		public static int lion_user_card_error = com.garnorio.pay.sdk.lion.R.string.lion_user_card_error;
		public static int lion_user_name_error = com.garnorio.pay.sdk.lion.R.string.lion_user_name_error;
	}

	public static final class layout {
		public static int lion_activity_choice_photo = com.garnorio.pay.sdk.lion.R.layout.lion_activity_choice_photo;
		public static int lion_activity_choice_photo_camera = com.garnorio.pay.sdk.lion.R.layout.lion_activity_choice_photo_camera;
		public static int lion_activity_choice_photo_item = com.garnorio.pay.sdk.lion.R.layout.lion_activity_choice_photo_item;
		public static int lion_activity_user_auth = com.garnorio.pay.sdk.lion.R.layout.lion_activity_user_auth;
		public static int lion_activity_user_auth_header = com.garnorio.pay.sdk.lion.R.layout.lion_activity_user_auth_header;
		public static int lion_activity_user_order_info_channel_item = com.garnorio.pay.sdk.lion.R.layout.lion_activity_user_order_info_channel_item;
		public static int lion_activity_user_order_info_pay = com.garnorio.pay.sdk.lion.R.layout.lion_activity_user_order_info_pay;
		public static int lion_dlg_check_permission = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_check_permission;
		public static int lion_dlg_choice_photo_camera_permission = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_choice_photo_camera_permission;
		public static int lion_dlg_common = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_common;
		public static int lion_dlg_empty = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_empty;
		public static int lion_dlg_exit_app = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_exit_app;
		public static int lion_dlg_loading = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_loading;
		public static int lion_dlg_notice = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_notice;
		public static int lion_dlg_single_btn = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_single_btn;
		public static int lion_dlg_two_btn = com.garnorio.pay.sdk.lion.R.layout.lion_dlg_two_btn;
		public static int lion_layout_actionbar_menu = com.garnorio.pay.sdk.lion.R.layout.lion_layout_actionbar_menu;
		public static int lion_layout_actionbar_menu_icon = com.garnorio.pay.sdk.lion.R.layout.lion_layout_actionbar_menu_icon;
		public static int lion_layout_actionbar_menu_text = com.garnorio.pay.sdk.lion.R.layout.lion_layout_actionbar_menu_text;
		public static int lion_layout_actionbar_normal = com.garnorio.pay.sdk.lion.R.layout.lion_layout_actionbar_normal;
		public static int lion_layout_framelayout = com.garnorio.pay.sdk.lion.R.layout.lion_layout_framelayout;
		public static int lion_layout_line = com.garnorio.pay.sdk.lion.R.layout.lion_layout_line;
		public static int lion_layout_line_left_right_13 = com.garnorio.pay.sdk.lion.R.layout.lion_layout_line_left_right_13;
		public static int lion_layout_listview = com.garnorio.pay.sdk.lion.R.layout.lion_layout_listview;
		public static int lion_layout_listview_custom = com.garnorio.pay.sdk.lion.R.layout.lion_layout_listview_custom;
		public static int lion_layout_listview_footerview = com.garnorio.pay.sdk.lion.R.layout.lion_layout_listview_footerview;
		public static int lion_layout_loading = com.garnorio.pay.sdk.lion.R.layout.lion_layout_loading;
		public static int lion_layout_system_msg_item = com.garnorio.pay.sdk.lion.R.layout.lion_layout_system_msg_item;
		public static int lion_layout_user_anti_addict_system_already = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_anti_addict_system_already;
		public static int lion_layout_user_anti_addict_system_authing = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_anti_addict_system_authing;
		public static int lion_layout_user_anti_addict_system_content = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_anti_addict_system_content;
		public static int lion_layout_user_anti_addict_system_content_header_notice = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_anti_addict_system_content_header_notice;
		public static int lion_layout_user_auth_overseas_content = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_auth_overseas_content;
		public static int lion_layout_user_overseas_anti_addict_system_already = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_overseas_anti_addict_system_already;
		public static int lion_layout_user_overseas_anti_addict_system_content = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_overseas_anti_addict_system_content;
		public static int lion_layout_user_overseas_anti_addict_system_photo = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_overseas_anti_addict_system_photo;
		public static int lion_layout_user_overseas_anti_addict_system_photo_already = com.garnorio.pay.sdk.lion.R.layout.lion_layout_user_overseas_anti_addict_system_photo_already;
		public static int lion_layout_viewpager = com.garnorio.pay.sdk.lion.R.layout.lion_layout_viewpager;
		public static int lion_layout_webview = com.garnorio.pay.sdk.lion.R.layout.lion_layout_webview;
	}

	public static final class id {
		public static int lion_ActionbarMenuLayout = com.garnorio.pay.sdk.lion.R.id.lion_ActionbarMenuLayout;
		public static int lion_activity_choice_photo = com.garnorio.pay.sdk.lion.R.id.lion_activity_choice_photo;
		public static int lion_activity_community_choice_photo_item_check = com.garnorio.pay.sdk.lion.R.id.lion_activity_community_choice_photo_item_check;
		public static int lion_activity_community_choice_photo_item_icon = com.garnorio.pay.sdk.lion.R.id.lion_activity_community_choice_photo_item_icon;
		public static int lion_activity_hover_layout = com.garnorio.pay.sdk.lion.R.id.lion_activity_hover_layout;
		public static int lion_activity_order_info_header_coupon_type_2_discount_layout = com.garnorio.pay.sdk.lion.R.id.lion_activity_order_info_header_coupon_type_2_discount_layout;
		public static int lion_activity_order_info_header_coupon_type_2_discount_num = com.garnorio.pay.sdk.lion.R.id.lion_activity_order_info_header_coupon_type_2_discount_num;
		public static int lion_activity_user_auth_close = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_auth_close;
		public static int lion_activity_user_order_info_channel_item_icon = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_channel_item_icon;
		public static int lion_activity_user_order_info_channel_item_name = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_channel_item_name;
		public static int lion_activity_user_order_info_channel_list = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_channel_list;
		public static int lion_activity_user_order_info_name = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_name;
		public static int lion_activity_user_order_info_notice = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_notice;
		public static int lion_activity_user_order_info_notice_pay_notice = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_notice_pay_notice;
		public static int lion_activity_user_order_info_num = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_num;
		public static int lion_activity_user_order_info_num_layout = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_num_layout;
		public static int lion_activity_user_order_info_num_title = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_num_title;
		public static int lion_activity_user_order_info_pay_header_layout = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_pay_header_layout;
		public static int lion_activity_user_order_info_price = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_price;
		public static int lion_activity_user_order_info_privilege_layout = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_privilege_layout;
		public static int lion_activity_user_order_info_service = com.garnorio.pay.sdk.lion.R.id.lion_activity_user_order_info_service;
		public static int lion_dlg_check_permission_device = com.garnorio.pay.sdk.lion.R.id.lion_dlg_check_permission_device;
		public static int lion_dlg_check_permission_device_layout = com.garnorio.pay.sdk.lion.R.id.lion_dlg_check_permission_device_layout;
		public static int lion_dlg_check_permission_device_status = com.garnorio.pay.sdk.lion.R.id.lion_dlg_check_permission_device_status;
		public static int lion_dlg_check_permission_storage = com.garnorio.pay.sdk.lion.R.id.lion_dlg_check_permission_storage;
		public static int lion_dlg_check_permission_storage_layout = com.garnorio.pay.sdk.lion.R.id.lion_dlg_check_permission_storage_layout;
		public static int lion_dlg_check_permission_storage_status = com.garnorio.pay.sdk.lion.R.id.lion_dlg_check_permission_storage_status;
		public static int lion_dlg_close = com.garnorio.pay.sdk.lion.R.id.lion_dlg_close;
		public static int lion_dlg_content = com.garnorio.pay.sdk.lion.R.id.lion_dlg_content;
		public static int lion_dlg_exit_app_img = com.garnorio.pay.sdk.lion.R.id.lion_dlg_exit_app_img;
		public static int lion_dlg_gap = com.garnorio.pay.sdk.lion.R.id.lion_dlg_gap;
		public static int lion_dlg_ll_two_btn = com.garnorio.pay.sdk.lion.R.id.lion_dlg_ll_two_btn;
		public static int lion_dlg_loading_content = com.garnorio.pay.sdk.lion.R.id.lion_dlg_loading_content;
		public static int lion_dlg_loading_progressbar = com.garnorio.pay.sdk.lion.R.id.lion_dlg_loading_progressbar;
		public static int lion_dlg_notice_close = com.garnorio.pay.sdk.lion.R.id.lion_dlg_notice_close;
		public static int lion_dlg_notice_content = com.garnorio.pay.sdk.lion.R.id.lion_dlg_notice_content;
		public static int lion_dlg_sure = com.garnorio.pay.sdk.lion.R.id.lion_dlg_sure;
		public static int lion_dlg_title = com.garnorio.pay.sdk.lion.R.id.lion_dlg_title;
		public static int lion_layout_actionbar_back = com.garnorio.pay.sdk.lion.R.id.lion_layout_actionbar_back;
		public static int lion_layout_actionbar_menu_icon = com.garnorio.pay.sdk.lion.R.id.lion_layout_actionbar_menu_icon;
		public static int lion_layout_actionbar_menu_text = com.garnorio.pay.sdk.lion.R.id.lion_layout_actionbar_menu_text;
		public static int lion_layout_actionbar_title = com.garnorio.pay.sdk.lion.R.id.lion_layout_actionbar_title;
		public static int lion_layout_actionbar_title_layout = com.garnorio.pay.sdk.lion.R.id.lion_layout_actionbar_title_layout;
		public static int lion_layout_footerview = com.garnorio.pay.sdk.lion.R.id.lion_layout_footerview;
		public static int lion_layout_framelayout = com.garnorio.pay.sdk.lion.R.id.lion_layout_framelayout;
		public static int lion_layout_line = com.garnorio.pay.sdk.lion.R.id.lion_layout_line;
		public static int lion_layout_listview = com.garnorio.pay.sdk.lion.R.id.lion_layout_listview;
		public static int lion_layout_listview_custom = com.garnorio.pay.sdk.lion.R.id.lion_layout_listview_custom;
		public static int lion_layout_system_msg_item_recharge = com.garnorio.pay.sdk.lion.R.id.lion_layout_system_msg_item_recharge;
		public static int lion_layout_user_anti_addict_system_already = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_already;
		public static int lion_layout_user_anti_addict_system_already_icon_status = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_already_icon_status;
		public static int lion_layout_user_anti_addict_system_already_modify_auth = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_already_modify_auth;
		public static int lion_layout_user_anti_addict_system_authing = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_authing;
		public static int lion_layout_user_anti_addict_system_authing_photo_already = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_authing_photo_already;
		public static int lion_layout_user_anti_addict_system_authing_photo_layout = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_authing_photo_layout;
		public static int lion_layout_user_anti_addict_system_content = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content;
		public static int lion_layout_user_anti_addict_system_content_auth_overseas = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_auth_overseas;
		public static int lion_layout_user_anti_addict_system_content_card = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_card;
		public static int lion_layout_user_anti_addict_system_content_card_error = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_card_error;
		public static int lion_layout_user_anti_addict_system_content_header_notice = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_header_notice;
		public static int lion_layout_user_anti_addict_system_content_icon = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_icon;
		public static int lion_layout_user_anti_addict_system_content_icon_2 = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_icon_2;
		public static int lion_layout_user_anti_addict_system_content_icon_layout = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_icon_layout;
		public static int lion_layout_user_anti_addict_system_content_icon_layout_2 = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_icon_layout_2;
		public static int lion_layout_user_anti_addict_system_content_icon_layout_line = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_icon_layout_line;
		public static int lion_layout_user_anti_addict_system_content_icon_notice = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_icon_notice;
		public static int lion_layout_user_anti_addict_system_content_identification_photo_1 = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_identification_photo_1;
		public static int lion_layout_user_anti_addict_system_content_identification_photo_2 = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_identification_photo_2;
		public static int lion_layout_user_anti_addict_system_content_name = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_name;
		public static int lion_layout_user_anti_addict_system_content_name_error = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_name_error;
		public static int lion_layout_user_anti_addict_system_content_submit = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_submit;
		public static int lion_layout_user_anti_addict_system_content_tips = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_anti_addict_system_content_tips;
		public static int lion_layout_user_auth_notice = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_auth_notice;
		public static int lion_layout_user_auth_overseas_content = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_auth_overseas_content;
		public static int lion_layout_user_overseas_anti_addict_system_already = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_overseas_anti_addict_system_already;
		public static int lion_layout_user_overseas_anti_addict_system_already_photo_already = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_overseas_anti_addict_system_already_photo_already;
		public static int lion_layout_user_overseas_anti_addict_system_already_photo_layout = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_overseas_anti_addict_system_already_photo_layout;
		public static int lion_layout_user_overseas_anti_addict_system_content = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_overseas_anti_addict_system_content;
		public static int lion_layout_user_overseas_anti_addict_system_photo_already = com.garnorio.pay.sdk.lion.R.id.lion_layout_user_overseas_anti_addict_system_photo_already;
		public static int lion_layout_viewpager = com.garnorio.pay.sdk.lion.R.id.lion_layout_viewpager;
		public static int lion_layout_webview = com.garnorio.pay.sdk.lion.R.id.lion_layout_webview;
		public static int lion_loading_layout = com.garnorio.pay.sdk.lion.R.id.lion_loading_layout;
		public static int lion_loading_layout_fail = com.garnorio.pay.sdk.lion.R.id.lion_loading_layout_fail;
		public static int lion_loading_layout_loading = com.garnorio.pay.sdk.lion.R.id.lion_loading_layout_loading;
		public static int lion_loading_layout_nodata = com.garnorio.pay.sdk.lion.R.id.lion_loading_layout_nodata;
		public static int lion_loading_layout_nodata_tv = com.garnorio.pay.sdk.lion.R.id.lion_loading_layout_nodata_tv;
		public static int lion_tab_widget = com.garnorio.pay.sdk.lion.R.id.lion_tab_widget;
	}

	public static final class drawable {
		public static int lion_arrow_right_gray = com.garnorio.pay.sdk.lion.R.drawable.lion_arrow_right_gray;
		public static int lion_common_bg_radius_10 = com.garnorio.pay.sdk.lion.R.drawable.lion_common_bg_radius_10;
		public static int lion_common_circle_gray_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_circle_gray_selector;
		public static int lion_common_circle_red_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_circle_red_selector;
		public static int lion_common_dialog_bg = com.garnorio.pay.sdk.lion.R.drawable.lion_common_dialog_bg;
		public static int lion_common_dialog_content_bg = com.garnorio.pay.sdk.lion.R.drawable.lion_common_dialog_content_bg;
		public static int lion_common_dialog_content_bg_12 = com.garnorio.pay.sdk.lion.R.drawable.lion_common_dialog_content_bg_12;
		public static int lion_common_dialog_title_bg = com.garnorio.pay.sdk.lion.R.drawable.lion_common_dialog_title_bg;
		public static int lion_common_dialog_title_bg_12_radius = com.garnorio.pay.sdk.lion.R.drawable.lion_common_dialog_title_bg_12_radius;
		public static int lion_common_dialog_title_bg_corner_top_left_right = com.garnorio.pay.sdk.lion.R.drawable.lion_common_dialog_title_bg_corner_top_left_right;
		public static int lion_common_frame_bottom_nor = com.garnorio.pay.sdk.lion.R.drawable.lion_common_frame_bottom_nor;
		public static int lion_common_game_icon_default = com.garnorio.pay.sdk.lion.R.drawable.lion_common_game_icon_default;
		public static int lion_common_gray_background = com.garnorio.pay.sdk.lion.R.drawable.lion_common_gray_background;
		public static int lion_common_gray_frame_stoke_nor = com.garnorio.pay.sdk.lion.R.drawable.lion_common_gray_frame_stoke_nor;
		public static int lion_common_gray_gap = com.garnorio.pay.sdk.lion.R.drawable.lion_common_gray_gap;
		public static int lion_common_gray_gap_pre = com.garnorio.pay.sdk.lion.R.drawable.lion_common_gray_gap_pre;
		public static int lion_common_gray_gap_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_gray_gap_selector;
		public static int lion_common_line_red = com.garnorio.pay.sdk.lion.R.drawable.lion_common_line_red;
		public static int lion_common_line_transparent = com.garnorio.pay.sdk.lion.R.drawable.lion_common_line_transparent;
		public static int lion_common_line_transparent_2_red_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_line_transparent_2_red_selector;
		public static int lion_common_page_loading = com.garnorio.pay.sdk.lion.R.drawable.lion_common_page_loading;
		public static int lion_common_post_card_icon = com.garnorio.pay.sdk.lion.R.drawable.lion_common_post_card_icon;
		public static int lion_common_progress_gift = com.garnorio.pay.sdk.lion.R.drawable.lion_common_progress_gift;
		public static int lion_common_red_frame_round_disabled = com.garnorio.pay.sdk.lion.R.drawable.lion_common_red_frame_round_disabled;
		public static int lion_common_red_frame_round_nor = com.garnorio.pay.sdk.lion.R.drawable.lion_common_red_frame_round_nor;
		public static int lion_common_red_frame_round_pre = com.garnorio.pay.sdk.lion.R.drawable.lion_common_red_frame_round_pre;
		public static int lion_common_red_frame_round_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_red_frame_round_selector;
		public static int lion_common_red_round_nor = com.garnorio.pay.sdk.lion.R.drawable.lion_common_red_round_nor;
		public static int lion_common_red_round_pre = com.garnorio.pay.sdk.lion.R.drawable.lion_common_red_round_pre;
		public static int lion_common_red_round_pre2 = com.garnorio.pay.sdk.lion.R.drawable.lion_common_red_round_pre2;
		public static int lion_common_red_round_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_red_round_selector;
		public static int lion_common_single_order_close_pre = com.garnorio.pay.sdk.lion.R.drawable.lion_common_single_order_close_pre;
		public static int lion_common_single_order_close_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_single_order_close_selector;
		public static int lion_common_tick_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_tick_selector;
		public static int lion_common_transparent_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_transparent_selector;
		public static int lion_common_white_2_translucence_light_selector = com.garnorio.pay.sdk.lion.R.drawable.lion_common_white_2_translucence_light_selector;
		public static int lion_common_white_frame_bottom_nor = com.garnorio.pay.sdk.lion.R.drawable.lion_common_white_frame_bottom_nor;
		public static int lion_goto_recharge = com.garnorio.pay.sdk.lion.R.drawable.lion_goto_recharge;
		public static int lion_ic_big_close = com.garnorio.pay.sdk.lion.R.drawable.lion_ic_big_close;
		public static int lion_ic_big_close_white = com.garnorio.pay.sdk.lion.R.drawable.lion_ic_big_close_white;
		public static int lion_ic_close = com.garnorio.pay.sdk.lion.R.drawable.lion_ic_close;
		public static int lion_ic_question_mark_blue = com.garnorio.pay.sdk.lion.R.drawable.lion_ic_question_mark_blue;
		public static int lion_ic_tick_red = com.garnorio.pay.sdk.lion.R.drawable.lion_ic_tick_red;
		public static int lion_ic_user_auth_already = com.garnorio.pay.sdk.lion.R.drawable.lion_ic_user_auth_already;
		public static int lion_icon_camera = com.garnorio.pay.sdk.lion.R.drawable.lion_icon_camera;
		public static int lion_icon_gray = com.garnorio.pay.sdk.lion.R.drawable.lion_icon_gray;
		public static int lion_icon_off = com.garnorio.pay.sdk.lion.R.drawable.lion_icon_off;
		public static int lion_icon_tick_round_nor = com.garnorio.pay.sdk.lion.R.drawable.lion_icon_tick_round_nor;
		public static int lion_icon_tick_round_pre = com.garnorio.pay.sdk.lion.R.drawable.lion_icon_tick_round_pre;
		public static int lion_nav_back = com.garnorio.pay.sdk.lion.R.drawable.lion_nav_back;
		public static int lion_page_loading1 = com.garnorio.pay.sdk.lion.R.drawable.lion_page_loading1;
		public static int lion_page_loading2 = com.garnorio.pay.sdk.lion.R.drawable.lion_page_loading2;
		public static int lion_page_loading3 = com.garnorio.pay.sdk.lion.R.drawable.lion_page_loading3;
		public static int lion_page_loading4 = com.garnorio.pay.sdk.lion.R.drawable.lion_page_loading4;
		public static int lion_page_loading5 = com.garnorio.pay.sdk.lion.R.drawable.lion_page_loading5;
		public static int lion_page_loading6 = com.garnorio.pay.sdk.lion.R.drawable.lion_page_loading6;
		public static int lion_page_loading7 = com.garnorio.pay.sdk.lion.R.drawable.lion_page_loading7;
		public static int lion_page_nothing = com.garnorio.pay.sdk.lion.R.drawable.lion_page_nothing;
		public static int lion_shape_check_permission_status_not_pass_bg = com.garnorio.pay.sdk.lion.R.drawable.lion_shape_check_permission_status_not_pass_bg;
		public static int lion_shape_check_permission_status_pass_bg = com.garnorio.pay.sdk.lion.R.drawable.lion_shape_check_permission_status_pass_bg;
		public static int lion_shape_common_circle_eeeeee = com.garnorio.pay.sdk.lion.R.drawable.lion_shape_common_circle_eeeeee;
		public static int lion_small_arrow_right_gray = com.garnorio.pay.sdk.lion.R.drawable.lion_small_arrow_right_gray;
	}

	public static final class dimen {
		public static int lion_common_btn_height = com.garnorio.pay.sdk.lion.R.dimen.lion_common_btn_height;
		public static int lion_common_btn_text_size = com.garnorio.pay.sdk.lion.R.dimen.lion_common_btn_text_size;
		public static int lion_common_btn_width = com.garnorio.pay.sdk.lion.R.dimen.lion_common_btn_width;
		public static int lion_common_font_size_10 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_10;
		public static int lion_common_font_size_11 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_11;
		public static int lion_common_font_size_12 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_12;
		public static int lion_common_font_size_13 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_13;
		public static int lion_common_font_size_14 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_14;
		public static int lion_common_font_size_15 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_15;
		public static int lion_common_font_size_16 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_16;
		public static int lion_common_font_size_17 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_17;
		public static int lion_common_font_size_18 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_18;
		public static int lion_common_font_size_20 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_20;
		public static int lion_common_font_size_22 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_22;
		public static int lion_common_font_size_8 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_8;
		public static int lion_common_font_size_9 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_font_size_9;
		public static int lion_common_margin = com.garnorio.pay.sdk.lion.R.dimen.lion_common_margin;
		public static int lion_common_margin_15 = com.garnorio.pay.sdk.lion.R.dimen.lion_common_margin_15;
		public static int lion_dlg_margin = com.garnorio.pay.sdk.lion.R.dimen.lion_dlg_margin;
	}

	public static final class color {
		public static int lion_color_333333 = com.garnorio.pay.sdk.lion.R.color.lion_color_333333;
		public static int lion_color_414141 = com.garnorio.pay.sdk.lion.R.color.lion_color_414141;
		public static int lion_color_666666 = com.garnorio.pay.sdk.lion.R.color.lion_color_666666;
		public static int lion_color_999999 = com.garnorio.pay.sdk.lion.R.color.lion_color_999999;
		public static int lion_color_B43334 = com.garnorio.pay.sdk.lion.R.color.lion_color_B43334;
		public static int lion_color_BD3738 = com.garnorio.pay.sdk.lion.R.color.lion_color_BD3738;
		public static int lion_color_C9C9C9 = com.garnorio.pay.sdk.lion.R.color.lion_color_C9C9C9;
		public static int lion_color_CACACA = com.garnorio.pay.sdk.lion.R.color.lion_color_CACACA;
		public static int lion_color_DEA93C = com.garnorio.pay.sdk.lion.R.color.lion_color_DEA93C;
		public static int lion_color_E7E0E0 = com.garnorio.pay.sdk.lion.R.color.lion_color_E7E0E0;
		public static int lion_color_E9E4E4 = com.garnorio.pay.sdk.lion.R.color.lion_color_E9E4E4;
		public static int lion_color_E9E9E9 = com.garnorio.pay.sdk.lion.R.color.lion_color_E9E9E9;
		public static int lion_color_EEEEEE = com.garnorio.pay.sdk.lion.R.color.lion_color_EEEEEE;
		public static int lion_color_F5F0F0 = com.garnorio.pay.sdk.lion.R.color.lion_color_F5F0F0;
		public static int lion_color_F5F5F5 = com.garnorio.pay.sdk.lion.R.color.lion_color_F5F5F5;
		public static int lion_color_F7BC43 = com.garnorio.pay.sdk.lion.R.color.lion_color_F7BC43;
		public static int lion_color_F8A537 = com.garnorio.pay.sdk.lion.R.color.lion_color_F8A537;
		public static int lion_color_FFABAC = com.garnorio.pay.sdk.lion.R.color.lion_color_FFABAC;
		public static int lion_common_basic_bg = com.garnorio.pay.sdk.lion.R.color.lion_common_basic_bg;
		public static int lion_common_basic_red = com.garnorio.pay.sdk.lion.R.color.lion_common_basic_red;
		public static int lion_common_basic_red_pre = com.garnorio.pay.sdk.lion.R.color.lion_common_basic_red_pre;
		public static int lion_common_black = com.garnorio.pay.sdk.lion.R.color.lion_common_black;
		public static int lion_common_blue = com.garnorio.pay.sdk.lion.R.color.lion_common_blue;
		public static int lion_common_gray = com.garnorio.pay.sdk.lion.R.color.lion_common_gray;
		public static int lion_common_gray_deep = com.garnorio.pay.sdk.lion.R.color.lion_common_gray_deep;
		public static int lion_common_gray_light = com.garnorio.pay.sdk.lion.R.color.lion_common_gray_light;
		public static int lion_common_line = com.garnorio.pay.sdk.lion.R.color.lion_common_line;
		public static int lion_common_text_black_2_red_selector = com.garnorio.pay.sdk.lion.R.color.lion_common_text_black_2_red_selector;
		public static int lion_common_text_gray = com.garnorio.pay.sdk.lion.R.color.lion_common_text_gray;
		public static int lion_common_text_red_2_white_selector = com.garnorio.pay.sdk.lion.R.color.lion_common_text_red_2_white_selector;
		public static int lion_common_text_white_2_red_selector = com.garnorio.pay.sdk.lion.R.color.lion_common_text_white_2_red_selector;
		public static int lion_common_translucence = com.garnorio.pay.sdk.lion.R.color.lion_common_translucence;
		public static int lion_common_translucence_light = com.garnorio.pay.sdk.lion.R.color.lion_common_translucence_light;
		public static int lion_common_transparent = com.garnorio.pay.sdk.lion.R.color.lion_common_transparent;
		public static int lion_common_white = com.garnorio.pay.sdk.lion.R.color.lion_common_white;
	}

	public static final class attr {
		public static int ItemWeightWidget_Item_Padding_Height = com.garnorio.pay.sdk.lion.R.attr.ItemWeightWidget_Item_Padding_Height;
		public static int ItemWeightWidget_Item_Padding_Width = com.garnorio.pay.sdk.lion.R.attr.ItemWeightWidget_Item_Padding_Width;
		public static int lion_plugin_attr = com.garnorio.pay.sdk.lion.R.attr.lion_plugin_attr;
	}

	public static final class anim {
		public static int lion_push_none = com.garnorio.pay.sdk.lion.R.anim.lion_push_none;
		public static int lion_push_up_in = com.garnorio.pay.sdk.lion.R.anim.lion_push_up_in;
		public static int lion_push_up_out = com.garnorio.pay.sdk.lion.R.anim.lion_push_up_out;
	}
}
