/*
 * Maps this module's Android layout resource ids to the data-binding classes that wrap their
 * inflated views, for the androidx data-binding runtime that calls these overrides. A static table
 * turns each R.layout id into a small local code from 1 to 48. getDataBinder switches on that
 * code, checks the root view's tag against the expected "layout/<name>_0" string and constructs
 * the matching binding object. getLayoutId works in the other direction, from a tag string to an
 * R.layout id, and accepts only ids that are in the same table. The table is filled once in a
 * static initializer before any method can run, and this class only reads it afterwards.
 */
package com.calrevo.ffts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SingleTextBinding;
import app.binding.FragmentInputBinding;
import binding.DesignatedAccountApprovedBinding;
import app.binding.ScrollContentBinding;
import app.binding.CheckItemBinding;
import app.binding.DialogBindingImpl;
import binding.DesignatedAccountPendingBinding;
import app.binding.ContentBindingImpl;
import app.binding.ButtonTextBindingImpl;
import app.binding.ListBindingImpl;
import app.binding.CardCheckItemBindingImpl;
import app.binding.CardDetailItemBindingImpl;
import app.binding.ButtonPanelBindingImpl;
import app.binding.TaskItemBindingImpl;
import app.binding.ListItemDetailBindingImpl;
import app.binding.DialogInputBindingImpl;
import app.binding.ItemDriverAccountApprovalDealerDetailBinding;
import app.binding.CardTextBinding;
import app.binding.PreferenceBinding;
import app.binding.RecyclerViewBinding;
import app.binding.ItemDriverCheckInHistoryBindingImpl;
import app.binding.RecyclerBinding;
import app.binding.ItemTxnFsnBinding;
import app.binding.ContainerBinding;
import app.binding.CheckBoxItemBinding;
import app.binding.SpinnerItemBaseOptionDialogBindingImpl;
import app.binding.ItemCheckboxBinding;
import app.binding.ItemTextBinding;
import app.binding.ItemButtonsBinding;
import app.binding.FormLayoutBinding;
import app.binding.StyledInputBinding;
import app.binding.ItemVehicleManagementDriverCheckInHistoryBindingImpl;
import app.binding.AddPendingApprovalAccountSheetBindingImpl;
import app.binding.SettingsItemBinding;
import app.binding.ButtonsBinding;
import app.binding.ItemCardDataBinding;
import app.binding.ButtonsPanelDataBinding;
import app.binding.ItemMyVehicleBindingImpl;
import app.binding.PanelBinding;
import app.binding.FragmentPreferenceVirtualBindingImpl;
import binding.ItemMyVehicleV2Binding;
import binding.BottomSheetBaseDataListBinding;
import binding.ItemAccountApprovedBinding;
import app.binding.CaptionBindingImpl;
import app.binding.CheckableCardBinding;
import binding.ItemApplyBinding;
import binding.BottomSheetDatePickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every getDataBinder call goes through INTERNAL_LAYOUT_ID_LOOKUP first, so a layout with a
 * constant and a case but no put in the static block is treated as foreign. Adding a layout
 * therefore needs three things kept in step: a new constant, a put in the static block and a case
 * in the single-view switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must stay
   * free to mean "not a layout of this module". Each code must also be distinct, since the switch
   * dispatches on it.
   */
  private static final int LAYOUT_ADDNEWGROUPSHEET = 1;

  private static final int LAYOUT_ADDPENDINGAPPROVALACCOUNTSHEET = 2;

  private static final int LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGAPPLICATIONRECEIPT = 3;

  private static final int LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGPAYMENTFIRSTTAG = 4;

  private static final int LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGQUITTOLANDING = 5;

  private static final int LAYOUT_BOTTOMSHEETBASEDATALIST = 6;

  private static final int LAYOUT_BOTTOMSHEETCOMPANYPAIRING = 7;

  private static final int LAYOUT_BOTTOMSHEETDATEPICKER = 8;

  private static final int LAYOUT_BOTTOMSHEETDSVAAUTOTOPUPONETIME = 9;

  private static final int LAYOUT_BOTTOMSHEETDSVAAUTOTOPUPSETTING = 10;

  private static final int LAYOUT_BOTTOMSHEETIMPORTANTNOTICE = 11;

  private static final int LAYOUT_BOTTOMSHEETMULTISELECT = 12;

  private static final int LAYOUT_BOTTOMSHEETNOTIFICATIONLISTINGDETAILS = 13;

  private static final int LAYOUT_BOTTOMSHEETPASSWORDCONFIRM = 14;

  private static final int LAYOUT_BOTTOMSHEETSELECTNOTIFICATIONMETHOD = 15;

  private static final int LAYOUT_BOTTOMSHEETSIGNUPCONTACTLIST = 16;

  private static final int LAYOUT_BOTTOMSHEETSIGNUPVEHICLECLASSLIST = 17;

  private static final int LAYOUT_DIALOGAPPLOADING = 18;

  private static final int LAYOUT_DIALOGBASEMESSAGE = 19;

  private static final int LAYOUT_DIALOGDSVALOWBALANCELEVELNOTIFICATION = 20;

  private static final int LAYOUT_FRAGMENTPREFERENCEVIRTUAL = 21;

  private static final int LAYOUT_ITEMACCOUNTAPPROVED = 22;

  private static final int LAYOUT_ITEMACCOUNTPENDING = 23;

  private static final int LAYOUT_ITEMAPPLY = 24;

  private static final int LAYOUT_ITEMCOMMONBOTTOMSHEET = 25;

  private static final int LAYOUT_ITEMDESIGNATEDACCOUNTAPPROVED = 26;

  private static final int LAYOUT_ITEMDESIGNATEDACCOUNTCHECKEDIN = 27;

  private static final int LAYOUT_ITEMDESIGNATEDACCOUNTPENDING = 28;

  private static final int LAYOUT_ITEMDESIGNATEDPARINGDETAIL = 29;

  private static final int LAYOUT_ITEMDESIGNATEDPARINGDETAILVEHICLEGROUP = 30;

  private static final int LAYOUT_ITEMDESIGNATEDVEHICLEADDVEHICLE = 31;

  private static final int LAYOUT_ITEMDRIVERACCOUNTAPPROVALDEALERDETAIL = 32;

  private static final int LAYOUT_ITEMDRIVERALLACCOUNTAPPROVAL = 33;

  private static final int LAYOUT_ITEMDRIVERCHECKINHISTORY = 34;

  private static final int LAYOUT_ITEMMYVEHICLE = 35;

  private static final int LAYOUT_ITEMMYVEHICLEV2 = 36;

  private static final int LAYOUT_ITEMREMOVEMYVEHICLE = 37;

  private static final int LAYOUT_ITEMREMOVEDVEHICLE = 38;

  private static final int LAYOUT_ITEMTXNFSN = 39;

  private static final int LAYOUT_ITEMTXNISN = 40;

  private static final int LAYOUT_ITEMTXNTOLL = 41;

  private static final int LAYOUT_ITEMVEHICLEMANAGEMENTDRIVERCHECKINHISTORY = 42;

  private static final int LAYOUT_ITEMVEHICLEPARING = 43;

  private static final int LAYOUT_ITEMVEHICLEPARINGV2 = 44;

  private static final int LAYOUT_LAYOUTLANDINGTOASTTIMEVARYINGTOLLPLAN = 45;

  private static final int LAYOUT_SPINNERITEMBASEOPTIONDIALOG = 46;

  private static final int LAYOUT_SPINNERITEMCONTACTTITLE = 47;

  /**
   * This constant is numbered 48 although it is listed after the spinner codes. The codes only
   * need to be distinct and non-zero; they need not follow the order of the layout names.
   */
  private static final int LAYOUT_ITEMCARD = 48;

  /**
   * Keys are the resource ids generated in R.layout and values are the local codes above.
   * SparseIntArray finds a key by binary search over its sorted keys, so the large resource ids
   * are neither hashed nor boxed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // This block runs once when the class is initialized. A put with a key that is already present
    // replaces its value, so a layout put twice keeps only its last code. If two layouts were
    // given the same code, both would dispatch to the same case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_new_group_sheet, LAYOUT_ADDNEWGROUPSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_pending_approval_account_sheet, LAYOUT_ADDPENDINGAPPROVALACCOUNTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_apply_vehicle_tag_application_receipt, LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGAPPLICATIONRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_apply_vehicle_tag_payment_firsttag, LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGPAYMENTFIRSTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_apply_vehicle_tag_quit_to_landing, LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGQUITTOLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_base_data_list, LAYOUT_BOTTOMSHEETBASEDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_company_pairing, LAYOUT_BOTTOMSHEETCOMPANYPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_date_picker, LAYOUT_BOTTOMSHEETDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_dsva_auto_topup_one_time, LAYOUT_BOTTOMSHEETDSVAAUTOTOPUPONETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_dsva_auto_topup_setting, LAYOUT_BOTTOMSHEETDSVAAUTOTOPUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_important_notice, LAYOUT_BOTTOMSHEETIMPORTANTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_multi_select, LAYOUT_BOTTOMSHEETMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_notification_listing_details, LAYOUT_BOTTOMSHEETNOTIFICATIONLISTINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_password_confirm, LAYOUT_BOTTOMSHEETPASSWORDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_select_notification_method, LAYOUT_BOTTOMSHEETSELECTNOTIFICATIONMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_signup_contact_list, LAYOUT_BOTTOMSHEETSIGNUPCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_signup_vehicle_class_list, LAYOUT_BOTTOMSHEETSIGNUPVEHICLECLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_loading, LAYOUT_DIALOGAPPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base_message, LAYOUT_DIALOGBASEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dsva_low_balance_level_notification, LAYOUT_DIALOGDSVALOWBALANCELEVELNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preference_virtual, LAYOUT_FRAGMENTPREFERENCEVIRTUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_approved, LAYOUT_ITEMACCOUNTAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_pending, LAYOUT_ITEMACCOUNTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply, LAYOUT_ITEMAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_bottom_sheet, LAYOUT_ITEMCOMMONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_designated_account_approved, LAYOUT_ITEMDESIGNATEDACCOUNTAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_designated_account_checked_in, LAYOUT_ITEMDESIGNATEDACCOUNTCHECKEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_designated_account_pending, LAYOUT_ITEMDESIGNATEDACCOUNTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_designated_paring_detail, LAYOUT_ITEMDESIGNATEDPARINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_designated_paring_detail_vehicle_group, LAYOUT_ITEMDESIGNATEDPARINGDETAILVEHICLEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_designated_vehicle_add_vehicle, LAYOUT_ITEMDESIGNATEDVEHICLEADDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driver_account_approval_dealer_detail, LAYOUT_ITEMDRIVERACCOUNTAPPROVALDEALERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driver_all_account_approval, LAYOUT_ITEMDRIVERALLACCOUNTAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driver_check_in_history, LAYOUT_ITEMDRIVERCHECKINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_vehicle, LAYOUT_ITEMMYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_vehicle_v2, LAYOUT_ITEMMYVEHICLEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remove_my_vehicle, LAYOUT_ITEMREMOVEMYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_removed_vehicle, LAYOUT_ITEMREMOVEDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_txn_fsn, LAYOUT_ITEMTXNFSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_txn_isn, LAYOUT_ITEMTXNISN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_txn_toll, LAYOUT_ITEMTXNTOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_management_driver_check_in_history, LAYOUT_ITEMVEHICLEMANAGEMENTDRIVERCHECKINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_paring, LAYOUT_ITEMVEHICLEPARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_paring_v2, LAYOUT_ITEMVEHICLEPARINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_landing_toast_time_varying_tollplan, LAYOUT_LAYOUTLANDINGTOASTTIMEVARYINGTOLLPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item_base_option_dialog, LAYOUT_SPINNERITEMBASEOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item_contact_title, LAYOUT_SPINNERITEMCONTACTTITLE);
    // item_card is registered last and maps to code 48, which matches the last case of the switch
    // below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
  }

  /**
   * The runtime also consults the mappers returned here, so layouts known to the base adapters
   * module are resolved there rather than by this class.
   */
  @Override
  public List collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The flow for one root view is layoutId, then local code from the table, then switch case, then
   * tag check, then a new binding. For example, R.layout.item_card gives code 48 and the
   * LAYOUT_ITEMCARD case. With a tag of "layout/item_card_0", an app.binding.ItemCardBindingImpl
   * is built around the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that was not registered in the static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id from outside this module skips the tag checks and falls through to the null return at
    // the end. The caller can then try other mappers.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares it. A root inflated
      // from a layout of this module is expected to carry its "layout/<name>_0" string.
      final Object tag = view.getTag();
      // A null tag fails for any registered layout with a RuntimeException before any case is
      // chosen. A tag that is present but wrong gets an IllegalArgumentException from its case
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so no case falls through to the next one. For a
      // registered code, the switch never reaches the null return.
      switch(localizedLayoutId) {
        // The class built in each case does not follow the layout's name; add_new_group_sheet
        // yields FormLayoutBinding, for example. To change the binding for a layout, edit its case
        // rather than inferring the class from the name.
        case  LAYOUT_ADDNEWGROUPSHEET: {
          if("layout/add_new_group_sheet_0".equals(tag)) {
            return new FormLayoutBinding(bindingComponent, view);
          }
          // The equals call on the literal is null-safe and exact. Any tag other than this exact
          // string lands here, including the tag of a different layout of this module, and the
          // message carries the received tag.
          throw new IllegalArgumentException("The tag for add_new_group_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPENDINGAPPROVALACCOUNTSHEET: {
          if("layout/add_pending_approval_account_sheet_0".equals(tag)) {
            return new AddPendingApprovalAccountSheetBindingImpl(bindingComponent, view);
          }
          // The tag is an Object compared against a String, so a tag that is not a String never
          // matches. Such a tag is reported through its toString in the message.
          throw new IllegalArgumentException("The tag for add_pending_approval_account_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGAPPLICATIONRECEIPT: {
          if("layout/bottomsheet_apply_vehicle_tag_application_receipt_0".equals(tag)) {
            return new ButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_apply_vehicle_tag_application_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGPAYMENTFIRSTTAG: {
          if("layout/bottomsheet_apply_vehicle_tag_payment_firsttag_0".equals(tag)) {
            return new ButtonsPanelDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_apply_vehicle_tag_payment_firsttag is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAPPLYVEHICLETAGQUITTOLANDING: {
          if("layout/bottomsheet_apply_vehicle_tag_quit_to_landing_0".equals(tag)) {
            return new PanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_apply_vehicle_tag_quit_to_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBASEDATALIST: {
          if("layout/bottomsheet_base_data_list_0".equals(tag)) {
            return new BottomSheetBaseDataListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_base_data_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOMPANYPAIRING: {
          if("layout/bottomsheet_company_pairing_0".equals(tag)) {
            return new CaptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_company_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDATEPICKER: {
          if("layout/bottomsheet_date_picker_0".equals(tag)) {
            return new BottomSheetDatePickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDSVAAUTOTOPUPONETIME: {
          if("layout/bottomsheet_dsva_auto_topup_one_time_0".equals(tag)) {
            return new FragmentInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_dsva_auto_topup_one_time is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDSVAAUTOTOPUPSETTING: {
          if("layout/bottomsheet_dsva_auto_topup_setting_0".equals(tag)) {
            return new ScrollContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_dsva_auto_topup_setting is invalid. Received: " + tag);
        }
        // bottomsheet_important_notice is bound to DialogBindingImpl even though its name says
        // bottom sheet. The layout's kind plays no part in the choice of class; only this case
        // does.
        case  LAYOUT_BOTTOMSHEETIMPORTANTNOTICE: {
          if("layout/bottomsheet_important_notice_0".equals(tag)) {
            return new DialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_important_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMULTISELECT: {
          if("layout/bottomsheet_multi_select_0".equals(tag)) {
            return new ListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNOTIFICATIONLISTINGDETAILS: {
          if("layout/bottomsheet_notification_listing_details_0".equals(tag)) {
            return new ButtonPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_notification_listing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPASSWORDCONFIRM: {
          if("layout/bottomsheet_password_confirm_0".equals(tag)) {
            return new DialogInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_password_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTNOTIFICATIONMETHOD: {
          if("layout/bottomsheet_select_notification_method_0".equals(tag)) {
            return new PreferenceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_select_notification_method is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSIGNUPCONTACTLIST: {
          if("layout/bottomsheet_signup_contact_list_0".equals(tag)) {
            return new RecyclerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_signup_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSIGNUPVEHICLECLASSLIST: {
          if("layout/bottomsheet_signup_vehicle_class_list_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_signup_vehicle_class_list is invalid. Received: " + tag);
        }
        // dialog_app_loading gets ContainerBinding. The same class name appears in no other case,
        // so every binding class here serves exactly one layout.
        case  LAYOUT_DIALOGAPPLOADING: {
          if("layout/dialog_app_loading_0".equals(tag)) {
            return new ContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASEMESSAGE: {
          if("layout/dialog_base_message_0".equals(tag)) {
            return new ItemButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDSVALOWBALANCELEVELNOTIFICATION: {
          if("layout/dialog_dsva_low_balance_level_notification_0".equals(tag)) {
            return new StyledInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dsva_low_balance_level_notification is invalid. Received: " + tag);
        }
        // Each tag has three parts: the "layout/" prefix, the layout's file name and the "_0"
        // suffix. The name without its suffix appears only in the error message.
        case  LAYOUT_FRAGMENTPREFERENCEVIRTUAL: {
          if("layout/fragment_preference_virtual_0".equals(tag)) {
            return new FragmentPreferenceVirtualBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preference_virtual is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTAPPROVED: {
          if("layout/item_account_approved_0".equals(tag)) {
            return new ItemAccountApprovedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_account_approved is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTPENDING: {
          if("layout/item_account_pending_0".equals(tag)) {
            return new CheckableCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_account_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLY: {
          if("layout/item_apply_0".equals(tag)) {
            return new ItemApplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONBOTTOMSHEET: {
          if("layout/item_common_bottom_sheet_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNATEDACCOUNTAPPROVED: {
          if("layout/item_designated_account_approved_0".equals(tag)) {
            return new DesignatedAccountApprovedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_designated_account_approved is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNATEDACCOUNTCHECKEDIN: {
          if("layout/item_designated_account_checked_in_0".equals(tag)) {
            return new CheckItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_designated_account_checked_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNATEDACCOUNTPENDING: {
          if("layout/item_designated_account_pending_0".equals(tag)) {
            return new DesignatedAccountPendingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_designated_account_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNATEDPARINGDETAIL: {
          if("layout/item_designated_paring_detail_0".equals(tag)) {
            return new ContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_designated_paring_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNATEDPARINGDETAILVEHICLEGROUP: {
          if("layout/item_designated_paring_detail_vehicle_group_0".equals(tag)) {
            return new CardCheckItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_designated_paring_detail_vehicle_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNATEDVEHICLEADDVEHICLE: {
          if("layout/item_designated_vehicle_add_vehicle_0".equals(tag)) {
            return new TaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_designated_vehicle_add_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERACCOUNTAPPROVALDEALERDETAIL: {
          if("layout/item_driver_account_approval_dealer_detail_0".equals(tag)) {
            return new ItemDriverAccountApprovalDealerDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_driver_account_approval_dealer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERALLACCOUNTAPPROVAL: {
          if("layout/item_driver_all_account_approval_0".equals(tag)) {
            return new CardTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_driver_all_account_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERCHECKINHISTORY: {
          if("layout/item_driver_check_in_history_0".equals(tag)) {
            return new ItemDriverCheckInHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_driver_check_in_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVEHICLE: {
          if("layout/item_my_vehicle_0".equals(tag)) {
            return new ItemMyVehicleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_vehicle is invalid. Received: " + tag);
        }
        // item_my_vehicle and item_my_vehicle_v2 are separate layouts with codes 35 and 36 and
        // distinct binding classes. The exact tag comparison keeps one from being bound as the
        // other.
        case  LAYOUT_ITEMMYVEHICLEV2: {
          if("layout/item_my_vehicle_v2_0".equals(tag)) {
            return new ItemMyVehicleV2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_vehicle_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOVEMYVEHICLE: {
          if("layout/item_remove_my_vehicle_0".equals(tag)) {
            return new CardDetailItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_remove_my_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOVEDVEHICLE: {
          if("layout/item_removed_vehicle_0".equals(tag)) {
            return new ListItemDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_removed_vehicle is invalid. Received: " + tag);
        }
        // item_txn_fsn, item_txn_isn and item_txn_toll take codes 39 to 41. They are bound to
        // ItemTxnFsnBinding, CheckBoxItemBinding and ItemCheckboxBinding respectively.
        case  LAYOUT_ITEMTXNFSN: {
          if("layout/item_txn_fsn_0".equals(tag)) {
            return new ItemTxnFsnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_txn_fsn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTXNISN: {
          if("layout/item_txn_isn_0".equals(tag)) {
            return new CheckBoxItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_txn_isn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTXNTOLL: {
          if("layout/item_txn_toll_0".equals(tag)) {
            return new ItemCheckboxBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_txn_toll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEMANAGEMENTDRIVERCHECKINHISTORY: {
          if("layout/item_vehicle_management_driver_check_in_history_0".equals(tag)) {
            return new ItemVehicleManagementDriverCheckInHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_management_driver_check_in_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEPARING: {
          if("layout/item_vehicle_paring_0".equals(tag)) {
            return new SettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_paring is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEPARINGV2: {
          if("layout/item_vehicle_paring_v2_0".equals(tag)) {
            return new ItemCardDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_paring_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLANDINGTOASTTIMEVARYINGTOLLPLAN: {
          if("layout/layout_landing_toast_time_varying_tollplan_0".equals(tag)) {
            return new ButtonTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_landing_toast_time_varying_tollplan is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERITEMBASEOPTIONDIALOG: {
          if("layout/spinner_item_base_option_dialog_0".equals(tag)) {
            return new SpinnerItemBaseOptionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item_base_option_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERITEMCONTACTTITLE: {
          if("layout/spinner_item_contact_title_0".equals(tag)) {
            return new ItemTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item_contact_title is invalid. Received: " + tag);
        }
        // This is the only case that names its binding class fully qualified, because
        // app.binding.ItemCardBindingImpl has no import above.
        case  LAYOUT_ITEMCARD: {
          if("layout/item_card_0".equals(tag)) {
            return new app.binding.ItemCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is not in the table, since every registered
    // code from 1 to 48 returns or throws inside the switch.
    return null;
  }

  /**
   * A root's tag is "layout/<name>_0"; this gives the id of the named layout when it is one of this
   * module's, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // This guard protects the substring below. Any string that starts with "layout/" and ends with
    // "_0" has at least nine characters, so the range from 7 to length minus 2 is never reversed.
    // Null and any other shape give 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // The substring strips the 7-character "layout/" prefix and the 2-character "_0" suffix;
      // "layout/item_apply_0" gives the field name item_apply. The static int field of that name
      // is then read from R.layout by reflection, and getInt(null) works because the field is
      // static.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field can exist in R.layout without being registered in the static block, and such ids
      // return 0. Only layouts this mapper can bind are reported back to the caller.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** No layout of this module declares a variable, so BR holds only _all (0). */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 has no name here and returns null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * This multi-root variant does the same table lookup and null-tag check as the single-view
   * method. It reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so an empty array cannot cause
    // an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unregistered ids give 0 and skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view has no tag fails here, as in the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null, whatever the layout
    // id.
    return null;
  }
}
