/*
 * Maps this package's layout resource ids and root-view tags to generated binding classes. A
 * layout id is first turned into a dense local id from 1 to 120 through INTERNAL_LAYOUT_ID_LOOKUP.
 * That id's switch case then compares the root view's tag with exact strings and builds the
 * matching *BindingImpl. The tag's folder prefix chooses between the default, layout-night and
 * layout-sw600dp variants of one layout. Unknown layout ids give null, which leaves a merging
 * mapper free to try other mappers, including the three returned by collectDependencies.
 * getLayoutId runs the other way, from tag to layout id, and convertBrIdToString names the two
 * binding-variable ids.
 */
package com.obvefen.obvefen101;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obvefen.obvefen101.databinding.AccountOnHoldBarBindingImpl;
import com.obvefen.obvefen101.databinding.ActivityMainBindingImpl;
import com.obvefen.obvefen101.databinding.ActivityWidgetConfigureBindingImpl;
import com.obvefen.obvefen101.databinding.AssignmentListItemBindingImpl;
import com.obvefen.obvefen101.databinding.AudioplayerViewBindingImpl;
import com.obvefen.obvefen101.databinding.BottomMenuBarBindingImpl;
import com.obvefen.obvefen101.databinding.BottomMenuItemBindingImpl;
import com.obvefen.obvefen101.databinding.CampaignDialogBindingImpl;
import com.obvefen.obvefen101.databinding.CategoryLayoutBindingImpl;
import com.obvefen.obvefen101.databinding.CategoryTopBarBindingImpl;
import com.obvefen.obvefen101.databinding.DashboardAssessmentNotificationBindingImpl;
import com.obvefen.obvefen101.databinding.DownloadDialogBindingImpl;
import com.obvefen.obvefen101.databinding.DownloadListItemBindingImpl;
import com.obvefen.obvefen101.databinding.DrawerMenuItemBindingImpl;
import com.obvefen.obvefen101.databinding.ExpansionItemTitleBindingImpl;
import com.obvefen.obvefen101.databinding.ExpansionListItemAudioBindingImpl;
import com.obvefen.obvefen101.databinding.ExpansionListItemTextBindingImpl;
import com.obvefen.obvefen101.databinding.ExpansionListItemTextBindingNightImpl;
import com.obvefen.obvefen101.databinding.FragmentBrowseOldBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentEditPathwaysBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentExpansionBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentLessonBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentLessonSliderBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentLineByLineBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentMyTeacherAboutTutorBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentMyTeacherChatBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentMyTeacherLockedBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentMyTeacherNotificationMsgBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentMyTeacherNotificationsBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentNewestBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentOfflineLessonsBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentPathwayBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentPathwaysBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentPrivacyPolicyBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentSelectLevelBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentSelectLevelBindingSw600dpImpl;
import com.obvefen.obvefen101.databinding.FragmentSettingsBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentTermsOfUseBindingImpl;
import com.obvefen.obvefen101.databinding.HandGradedPermissionDeniedDialogBindingImpl;
import com.obvefen.obvefen101.databinding.HighWhiteToolbarBindingImpl;
import com.obvefen.obvefen101.databinding.IlProgressBarBindingImpl;
import com.obvefen.obvefen101.databinding.IntroductionDialog26BindingImpl;
import com.obvefen.obvefen101.databinding.LessonItemBindingImpl;
import com.obvefen.obvefen101.databinding.LessonListItemBindingImpl;
import com.obvefen.obvefen101.databinding.LessonListTabsBindingImpl;
import com.obvefen.obvefen101.databinding.LessonListTabsBindingSw600dpImpl;
import com.obvefen.obvefen101.databinding.LessonTopPanelBindingImpl;
import com.obvefen.obvefen101.databinding.LessonsTopBarBindingImpl;
import com.obvefen.obvefen101.databinding.LevelViewBindingImpl;
import com.obvefen.obvefen101.databinding.LibraryItemBindingImpl;
import com.obvefen.obvefen101.databinding.LibrarySearchNoResultBindingImpl;
import com.obvefen.obvefen101.databinding.LineByLineItemBindingImpl;
import com.obvefen.obvefen101.databinding.ListItemBindingImpl;
import com.obvefen.obvefen101.databinding.ListTitleItemBindingImpl;
import com.obvefen.obvefen101.databinding.LoginActivityLayoutBindingImpl;
import com.obvefen.obvefen101.databinding.MainSliderBindingImpl;
import com.obvefen.obvefen101.databinding.MoreMenuDialogBindingImpl;
import com.obvefen.obvefen101.databinding.MtAssignmentBindingImpl;
import com.obvefen.obvefen101.databinding.MtDialogToolbarBindingImpl;
import com.obvefen.obvefen101.databinding.MtEditPanelBindingImpl;
import com.obvefen.obvefen101.databinding.MtHelplistLayoutBindingImpl;
import com.obvefen.obvefen101.databinding.MtImageSiteMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtImageTutorMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtImageUserMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtNotificationBindingImpl;
import com.obvefen.obvefen101.databinding.MtNotificationItemBindingImpl;
import com.obvefen.obvefen101.databinding.MtRatingBarBindingImpl;
import com.obvefen.obvefen101.databinding.MtTextImageSiteMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtTextImageTutorMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtTextImageUserMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtTextSiteMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtTextTutorMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtTextUserMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtToolbarBindingImpl;
import com.obvefen.obvefen101.databinding.MtVideoImagePanelBindingImpl;
import com.obvefen.obvefen101.databinding.MtVoiceSiteMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtVoiceTutorMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtVoiceUserMessageBindingImpl;
import com.obvefen.obvefen101.databinding.NavigationDrawerBindingImpl;
import com.obvefen.obvefen101.databinding.NavigationDrawerCampaingBindingImpl;
import com.obvefen.obvefen101.databinding.NewestLessonsListItemBindingImpl;
import com.obvefen.obvefen101.databinding.NotVerifiedBarBindingImpl;
import com.obvefen.obvefen101.databinding.OfflineLessonsCategoriesListItemBindingImpl;
import com.obvefen.obvefen101.databinding.OpenWebHandGradedAssignmentDialogBindingImpl;
import com.obvefen.obvefen101.databinding.PathwayCardImageBindingImpl;
import com.obvefen.obvefen101.databinding.PathwayCardImageContentBindingImpl;
import com.obvefen.obvefen101.databinding.PathwayMoreViewBindingImpl;
import com.obvefen.obvefen101.databinding.PdfViewLayoutBindingImpl;
import com.obvefen.obvefen101.databinding.RecommendedPathViewBindingImpl;
import com.obvefen.obvefen101.databinding.RecommendedPathwayCardImageBindingImpl;
import com.obvefen.obvefen101.databinding.RegisterStep1ActivityBindingImpl;
import com.obvefen.obvefen101.databinding.RegisterStep2ActivityBindingImpl;
import com.obvefen.obvefen101.databinding.RegisterStep3ActivityBindingImpl;
import com.obvefen.obvefen101.databinding.SearchFiltersDrawerBindingImpl;
import com.obvefen.obvefen101.databinding.SearchLessonItemBindingImpl;
import com.obvefen.obvefen101.databinding.SearchLibraryFragmentBindingImpl;
import com.obvefen.obvefen101.databinding.SearchLibraryToolbarBindingImpl;
import com.obvefen.obvefen101.databinding.SearchSeeAllButtonBindingImpl;
import com.obvefen.obvefen101.databinding.SettingBindingImpl;
import com.obvefen.obvefen101.databinding.SliderItemBindingImpl;
import com.obvefen.obvefen101.databinding.TopBarBindingImpl;
import com.obvefen.obvefen101.databinding.UpgradeAccountActivityBindingImpl;
import com.obvefen.obvefen101.databinding.UpgradeAccountProductDurationBindingImpl;
import com.obvefen.obvefen101.databinding.UpgradeAccountTabBarItemBindingImpl;
import com.obvefen.obvefen101.databinding.UpgradeSliderItemBindingImpl;
import com.obvefen.obvefen101.databinding.VocabularyListItemBindingImpl;
import com.obvefen.obvefen101.databinding.ChangePasswordNewPasswordDialogBindingImpl;
import com.obvefen.obvefen101.databinding.ChangePasswordOldPasswordDialogBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentDashboardBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentFeaturesPanelBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentLibraryBindingImpl;
import com.obvefen.obvefen101.databinding.FragmentTextSizeBindingImpl;
import com.obvefen.obvefen101.databinding.LibraryDockedTabBarBindingImpl;
import com.obvefen.obvefen101.databinding.LibraryDockedTabBarBindingSw600dpImpl;
import com.obvefen.obvefen101.databinding.LibraryPlaylistItemBindingImpl;
import com.obvefen.obvefen101.databinding.LibraryTabBarBindingImpl;
import com.obvefen.obvefen101.databinding.LibraryTabBarBindingSw600dpImpl;
import com.obvefen.obvefen101.databinding.LibraryTopPanelBindingImpl;
import com.obvefen.obvefen101.databinding.MtActivityBindingImpl;
import com.obvefen.obvefen101.databinding.MtVideoTutorSiteMessageBindingImpl;
import com.obvefen.obvefen101.databinding.MtVideoUserMessageBindingImpl;
import com.obvefen.obvefen101.databinding.PathwayViewBindingImpl;
import com.obvefen.obvefen101.databinding.PathwayViewEditableBindingImpl;
import com.obvefen.obvefen101.databinding.PreLoginActivityBindingImpl;
import com.obvefen.obvefen101.databinding.UpgradeAccountProductPageBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getDataBinder needs two keys to agree before it builds a binding: the R.layout resource id and
 * the tag string on the inflated root view. If the id is known but the tag is missing or does not
 * match, it throws instead of returning null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 120 with no gaps, one per layout. 0 is left unused because
   * SparseIntArray.get returns 0 for an absent key, so a zero from INTERNAL_LAYOUT_ID_LOOKUP means
   * the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACCOUNTONHOLDBAR = 1;
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  private static final int LAYOUT_ACTIVITYWIDGETCONFIGURE = 3;
  private static final int LAYOUT_ASSIGNMENTLISTITEM = 4;
  private static final int LAYOUT_AUDIOPLAYERVIEW = 5;
  private static final int LAYOUT_BOTTOMMENUBAR = 6;
  private static final int LAYOUT_BOTTOMMENUITEM = 7;
  private static final int LAYOUT_CAMPAIGNDIALOG = 8;
  private static final int LAYOUT_CATEGORYLAYOUT = 9;
  private static final int LAYOUT_CATEGORYTOPBAR = 10;
  private static final int LAYOUT_DASHBOARDASSESSMENTNOTIFICATION = 11;
  private static final int LAYOUT_DOWNLOADDIALOG = 12;
  private static final int LAYOUT_DOWNLOADLISTITEM = 13;
  private static final int LAYOUT_DRAWERMENUITEM = 14;
  private static final int LAYOUT_EXPANSIONITEMTITLE = 15;
  private static final int LAYOUT_EXPANSIONLISTITEMAUDIO = 16;
  /**
   * Id 17 stands for two resource files, the default one and a layout-night one. Both share this
   * single id and are told apart later only by the view tag.
   */
  private static final int LAYOUT_EXPANSIONLISTITEMTEXT = 17;
  private static final int LAYOUT_FRAGMENTBROWSEOLD = 18;
  private static final int LAYOUT_FRAGMENTEDITPATHWAYS = 19;
  private static final int LAYOUT_FRAGMENTEXPANSION = 20;
  private static final int LAYOUT_FRAGMENTLESSON = 21;
  private static final int LAYOUT_FRAGMENTLESSONSLIDER = 22;
  private static final int LAYOUT_FRAGMENTLINEBYLINE = 23;
  private static final int LAYOUT_FRAGMENTMYTEACHERABOUTTUTOR = 24;
  private static final int LAYOUT_FRAGMENTMYTEACHERCHAT = 25;
  private static final int LAYOUT_FRAGMENTMYTEACHERLOCKED = 26;
  private static final int LAYOUT_FRAGMENTMYTEACHERNOTIFICATIONMSG = 27;
  private static final int LAYOUT_FRAGMENTMYTEACHERNOTIFICATIONS = 28;
  private static final int LAYOUT_FRAGMENTNEWEST = 29;
  private static final int LAYOUT_FRAGMENTOFFLINELESSONS = 30;
  private static final int LAYOUT_FRAGMENTPATHWAY = 31;
  private static final int LAYOUT_FRAGMENTPATHWAYS = 32;
  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 33;
  /**
   * Id 34 likewise covers both the default and the layout-sw600dp file of fragment_select_level.
   */
  private static final int LAYOUT_FRAGMENTSELECTLEVEL = 34;
  private static final int LAYOUT_FRAGMENTSETTINGS = 35;
  private static final int LAYOUT_FRAGMENTTERMSOFUSE = 36;
  private static final int LAYOUT_HANDGRADEDPERMISSIONDENIEDDIALOG = 37;
  private static final int LAYOUT_HIGHWHITETOOLBAR = 38;
  private static final int LAYOUT_ILPROGRESSBAR = 39;
  private static final int LAYOUT_INTRODUCTIONDIALOG26 = 40;
  private static final int LAYOUT_LESSONITEM = 41;
  private static final int LAYOUT_LESSONLISTITEM = 42;
  /**
   * Id 43 is shared by the default and the layout-sw600dp lesson_list_tabs files.
   */
  private static final int LAYOUT_LESSONLISTTABS = 43;
  private static final int LAYOUT_LESSONTOPPANEL = 44;
  private static final int LAYOUT_LESSONSTOPBAR = 45;
  private static final int LAYOUT_LEVELVIEW = 46;
  private static final int LAYOUT_LIBRARYITEM = 47;
  private static final int LAYOUT_LIBRARYSEARCHNORESULT = 48;
  private static final int LAYOUT_LINEBYLINEITEM = 49;
  private static final int LAYOUT_LISTITEM = 50;
  private static final int LAYOUT_LISTTITLEITEM = 51;
  private static final int LAYOUT_LOGINACTIVITYLAYOUT = 52;
  private static final int LAYOUT_MAINSLIDER = 53;
  private static final int LAYOUT_MOREMENUDIALOG = 54;
  private static final int LAYOUT_MTASSIGNMENT = 55;
  private static final int LAYOUT_MTDIALOGTOOLBAR = 56;
  private static final int LAYOUT_MTEDITPANEL = 57;
  private static final int LAYOUT_MTHELPLISTLAYOUT = 58;
  private static final int LAYOUT_MTIMAGESITEMESSAGE = 59;
  private static final int LAYOUT_MTIMAGETUTORMESSAGE = 60;
  private static final int LAYOUT_MTIMAGEUSERMESSAGE = 61;
  private static final int LAYOUT_MTNOTIFICATION = 62;
  private static final int LAYOUT_MTNOTIFICATIONITEM = 63;
  private static final int LAYOUT_MTRATINGBAR = 64;
  private static final int LAYOUT_MTTEXTIMAGESITEMESSAGE = 65;
  private static final int LAYOUT_MTTEXTIMAGETUTORMESSAGE = 66;
  private static final int LAYOUT_MTTEXTIMAGEUSERMESSAGE = 67;
  private static final int LAYOUT_MTTEXTSITEMESSAGE = 68;
  private static final int LAYOUT_MTTEXTTUTORMESSAGE = 69;
  private static final int LAYOUT_MTTEXTUSERMESSAGE = 70;
  private static final int LAYOUT_MTTOOLBAR = 71;
  private static final int LAYOUT_MTVIDEOIMAGEPANEL = 72;
  private static final int LAYOUT_MTVOICESITEMESSAGE = 73;
  private static final int LAYOUT_MTVOICETUTORMESSAGE = 74;
  private static final int LAYOUT_MTVOICEUSERMESSAGE = 75;
  private static final int LAYOUT_NAVIGATIONDRAWER = 76;
  private static final int LAYOUT_NAVIGATIONDRAWERCAMPAING = 77;
  private static final int LAYOUT_NEWESTLESSONSLISTITEM = 78;
  private static final int LAYOUT_NOTVERIFIEDBAR = 79;
  private static final int LAYOUT_OFFLINELESSONSCATEGORIESLISTITEM = 80;
  private static final int LAYOUT_OPENWEBHANDGRADEDASSIGNMENTDIALOG = 81;
  private static final int LAYOUT_PATHWAYCARDIMAGE = 82;
  private static final int LAYOUT_PATHWAYCARDIMAGECONTENT = 83;
  private static final int LAYOUT_PATHWAYMOREVIEW = 84;
  private static final int LAYOUT_PDFVIEWLAYOUT = 85;
  private static final int LAYOUT_RECOMMENDEDPATHVIEW = 86;
  private static final int LAYOUT_RECOMMENDEDPATHWAYCARDIMAGE = 87;
  private static final int LAYOUT_REGISTERSTEP1ACTIVITY = 88;
  private static final int LAYOUT_REGISTERSTEP2ACTIVITY = 89;
  private static final int LAYOUT_REGISTERSTEP3ACTIVITY = 90;
  private static final int LAYOUT_SEARCHFILTERSDRAWER = 91;
  private static final int LAYOUT_SEARCHLESSONITEM = 92;
  private static final int LAYOUT_SEARCHLIBRARYFRAGMENT = 93;
  private static final int LAYOUT_SEARCHLIBRARYTOOLBAR = 94;
  private static final int LAYOUT_SEARCHSEEALLBUTTON = 95;
  private static final int LAYOUT_SETTING = 96;
  private static final int LAYOUT_SLIDERITEM = 97;
  private static final int LAYOUT_TOPBAR = 98;
  private static final int LAYOUT_UPGRADEACCOUNTACTIVITY = 99;
  private static final int LAYOUT_UPGRADEACCOUNTPRODUCTDURATION = 100;
  private static final int LAYOUT_UPGRADEACCOUNTTABBARITEM = 101;
  private static final int LAYOUT_UPGRADESLIDERITEM = 102;
  private static final int LAYOUT_VOCABULARYLISTITEM = 103;
  private static final int LAYOUT_CHANGEPASSWORDNEWPASSWORDDIALOG = 104;
  private static final int LAYOUT_CHANGEPASSWORDOLDPASSWORDDIALOG = 105;
  private static final int LAYOUT_FRAGMENTDASHBOARD = 106;
  private static final int LAYOUT_FRAGMENTFEATURESPANEL = 107;
  private static final int LAYOUT_FRAGMENTLIBRARY = 108;
  private static final int LAYOUT_FRAGMENTTEXTSIZE = 109;
  /**
   * Id 110 covers both the default and the layout-sw600dp library_docked_tab_bar files.
   */
  private static final int LAYOUT_LIBRARYDOCKEDTABBAR = 110;
  private static final int LAYOUT_LIBRARYPLAYLISTITEM = 111;
  /**
   * Id 112 covers both the default and the layout-sw600dp library_tab_bar files.
   */
  private static final int LAYOUT_LIBRARYTABBAR = 112;
  private static final int LAYOUT_LIBRARYTOPPANEL = 113;
  private static final int LAYOUT_MTACTIVITY = 114;
  private static final int LAYOUT_MTVIDEOTUTORSITEMESSAGE = 115;
  private static final int LAYOUT_MTVIDEOUSERMESSAGE = 116;
  private static final int LAYOUT_PATHWAYVIEW = 117;
  private static final int LAYOUT_PATHWAYVIEWEDITABLE = 118;
  private static final int LAYOUT_PRELOGINACTIVITY = 119;
  /**
   * This is the highest id. A new layout needs a constant (121), a put in the static block, a case
   * in the single-view getDataBinder and a tag entry in InnerLayoutIdLookup. Without the put or
   * the case, getDataBinder returns null for that layout. Without the tag entry, getLayoutId
   * returns 0 for it.
   */
  private static final int LAYOUT_UPGRADEACCOUNTPRODUCTPAGE = 120;

  /**
   * Keyed by R.layout resource id, with the local ids above as values. Only the static block below
   * writes to it, and getDataBinder reads it in both overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

  static {
    // R.layout ids come from the resource build and are neither small nor contiguous, so they are
    // folded into the dense local ids the switch uses. Whatever integer
    // R.layout.account_on_hold_bar holds, get() on it yields 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.account_on_hold_bar, LAYOUT_ACCOUNTONHOLDBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.activity_widget_configure, LAYOUT_ACTIVITYWIDGETCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.assignment_list_item, LAYOUT_ASSIGNMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.audioplayer_view, LAYOUT_AUDIOPLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.bottom_menu_bar, LAYOUT_BOTTOMMENUBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.bottom_menu_item, LAYOUT_BOTTOMMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.campaign_dialog, LAYOUT_CAMPAIGNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.category_layout, LAYOUT_CATEGORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.category_top_bar, LAYOUT_CATEGORYTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.dashboard_assessment_notification, LAYOUT_DASHBOARDASSESSMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.download_dialog, LAYOUT_DOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.download_list_item, LAYOUT_DOWNLOADLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.drawer_menu_item, LAYOUT_DRAWERMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.expansion_item_title, LAYOUT_EXPANSIONITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.expansion_list_item_audio, LAYOUT_EXPANSIONLISTITEMAUDIO);
    // expansion_list_item_text gets one put although it has two resource variants. Android gives
    // qualified variants of a layout the same R.layout id, so only the tag can choose between
    // them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.expansion_list_item_text, LAYOUT_EXPANSIONLISTITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_browse_old, LAYOUT_FRAGMENTBROWSEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_edit_pathways, LAYOUT_FRAGMENTEDITPATHWAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_expansion, LAYOUT_FRAGMENTEXPANSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_lesson, LAYOUT_FRAGMENTLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_lesson_slider, LAYOUT_FRAGMENTLESSONSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_line_by_line, LAYOUT_FRAGMENTLINEBYLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_my_teacher_about_tutor, LAYOUT_FRAGMENTMYTEACHERABOUTTUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_my_teacher_chat, LAYOUT_FRAGMENTMYTEACHERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_my_teacher_locked, LAYOUT_FRAGMENTMYTEACHERLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_my_teacher_notification_msg, LAYOUT_FRAGMENTMYTEACHERNOTIFICATIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_my_teacher_notifications, LAYOUT_FRAGMENTMYTEACHERNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_newest, LAYOUT_FRAGMENTNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_offline_lessons, LAYOUT_FRAGMENTOFFLINELESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_pathway, LAYOUT_FRAGMENTPATHWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_pathways, LAYOUT_FRAGMENTPATHWAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    // This one entry serves both the default and the layout-sw600dp fragment_select_level files.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_select_level, LAYOUT_FRAGMENTSELECTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_terms_of_use, LAYOUT_FRAGMENTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.hand_graded_permission_denied_dialog, LAYOUT_HANDGRADEDPERMISSIONDENIEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.high_white_toolbar, LAYOUT_HIGHWHITETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.il_progress_bar, LAYOUT_ILPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.introduction_dialog26, LAYOUT_INTRODUCTIONDIALOG26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.lesson_item, LAYOUT_LESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.lesson_list_item, LAYOUT_LESSONLISTITEM);
    // This one entry serves both lesson_list_tabs variants, which share one R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.lesson_list_tabs, LAYOUT_LESSONLISTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.lesson_top_panel, LAYOUT_LESSONTOPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.lessons_top_bar, LAYOUT_LESSONSTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.level_view, LAYOUT_LEVELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.library_item, LAYOUT_LIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.library_search_no_result, LAYOUT_LIBRARYSEARCHNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.line_by_line_item, LAYOUT_LINEBYLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.list_title_item, LAYOUT_LISTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.login_activity_layout, LAYOUT_LOGINACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.main_slider, LAYOUT_MAINSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.more_menu_dialog, LAYOUT_MOREMENUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_assignment, LAYOUT_MTASSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_dialog_toolbar, LAYOUT_MTDIALOGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_edit_panel, LAYOUT_MTEDITPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_helplist_layout, LAYOUT_MTHELPLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_image_site_message, LAYOUT_MTIMAGESITEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_image_tutor_message, LAYOUT_MTIMAGETUTORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_image_user_message, LAYOUT_MTIMAGEUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_notification, LAYOUT_MTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_notification_item, LAYOUT_MTNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_rating_bar, LAYOUT_MTRATINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_text_image_site_message, LAYOUT_MTTEXTIMAGESITEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_text_image_tutor_message, LAYOUT_MTTEXTIMAGETUTORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_text_image_user_message, LAYOUT_MTTEXTIMAGEUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_text_site_message, LAYOUT_MTTEXTSITEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_text_tutor_message, LAYOUT_MTTEXTTUTORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_text_user_message, LAYOUT_MTTEXTUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_toolbar, LAYOUT_MTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_video_image_panel, LAYOUT_MTVIDEOIMAGEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_voice_site_message, LAYOUT_MTVOICESITEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_voice_tutor_message, LAYOUT_MTVOICETUTORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_voice_user_message, LAYOUT_MTVOICEUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.navigation_drawer, LAYOUT_NAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.navigation_drawer_campaing, LAYOUT_NAVIGATIONDRAWERCAMPAING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.newest_lessons_list_item, LAYOUT_NEWESTLESSONSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.not_verified_bar, LAYOUT_NOTVERIFIEDBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.offline_lessons_categories_list_item, LAYOUT_OFFLINELESSONSCATEGORIESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.open_web_hand_graded_assignment_dialog, LAYOUT_OPENWEBHANDGRADEDASSIGNMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.pathway_card_image, LAYOUT_PATHWAYCARDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.pathway_card_image_content, LAYOUT_PATHWAYCARDIMAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.pathway_more_view, LAYOUT_PATHWAYMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.pdf_view_layout, LAYOUT_PDFVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.recommended_path_view, LAYOUT_RECOMMENDEDPATHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.recommended_pathway_card_image, LAYOUT_RECOMMENDEDPATHWAYCARDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.register_step1_activity, LAYOUT_REGISTERSTEP1ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.register_step2_activity, LAYOUT_REGISTERSTEP2ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.register_step3_activity, LAYOUT_REGISTERSTEP3ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.search_filters_drawer, LAYOUT_SEARCHFILTERSDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.search_lesson_item, LAYOUT_SEARCHLESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.search_library_fragment, LAYOUT_SEARCHLIBRARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.search_library_toolbar, LAYOUT_SEARCHLIBRARYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.search_see_all_button, LAYOUT_SEARCHSEEALLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.setting, LAYOUT_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.slider_item, LAYOUT_SLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.top_bar, LAYOUT_TOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.upgrade_account_activity, LAYOUT_UPGRADEACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.upgrade_account_product_duration, LAYOUT_UPGRADEACCOUNTPRODUCTDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.upgrade_account_tab_bar_item, LAYOUT_UPGRADEACCOUNTTABBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.upgrade_slider_item, LAYOUT_UPGRADESLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.vocabulary_list_item, LAYOUT_VOCABULARYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.change_password_new_password_dialog, LAYOUT_CHANGEPASSWORDNEWPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.change_password_old_password_dialog, LAYOUT_CHANGEPASSWORDOLDPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_features_panel, LAYOUT_FRAGMENTFEATURESPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.fragment_text_size, LAYOUT_FRAGMENTTEXTSIZE);
    // This one entry covers both library_docked_tab_bar variants, default and layout-sw600dp.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.library_docked_tab_bar, LAYOUT_LIBRARYDOCKEDTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.library_playlist_item, LAYOUT_LIBRARYPLAYLISTITEM);
    // This one entry covers both library_tab_bar variants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.library_tab_bar, LAYOUT_LIBRARYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.library_top_panel, LAYOUT_LIBRARYTOPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_activity, LAYOUT_MTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_video_tutor_site_message, LAYOUT_MTVIDEOTUTORSITEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.mt_video_user_message, LAYOUT_MTVIDEOUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.pathway_view, LAYOUT_PATHWAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.pathway_view_editable, LAYOUT_PATHWAYVIEWEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.pre_login_activity, LAYOUT_PRELOGINACTIVITY);
    // This is the last of the 120 puts. Their order does not matter, because SparseIntArray keeps
    // its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvefen.obvefen101.R.layout.upgrade_account_product_page, LAYOUT_UPGRADEACCOUNTPRODUCTPAGE);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It translates layoutId to a
   * local id, requires a tag on the root, then matches the tag exactly. For example,
   * R.layout.top_bar maps to 98, and a root tagged "layout/top_bar_0" yields new
   * TopBarBindingImpl(component, view). A layout id from elsewhere maps to 0, and the method
   * returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0, not an exception, so foreign layout ids are cheap to reject.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids above 0 belong to this mapper. Anything else skips the tag logic and reaches the
    // final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so roots of other mappers'
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant. This is a hard
      // failure, not a null that would send the caller to other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal with the tag as argument. String.equals returns
      // false for a non-String argument, so an unexpected tag type reaches the
      // IllegalArgumentException rather than a ClassCastException.
      switch(localizedLayoutId) {
        // Id 1 arrives here. Only "layout/account_on_hold_bar_0" builds a binding. The exception
        // text below appends the received tag, so a wrong tag shows up in the crash message.
        case  LAYOUT_ACCOUNTONHOLDBAR: {
          if ("layout/account_on_hold_bar_0".equals(tag)) {
            return new AccountOnHoldBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_on_hold_bar is invalid. Received: " + tag);
        }
        // Id 2. The match is exact and case-sensitive, so "layout/activity_main_0" is the one
        // accepted form. No night or sw600dp tag is handled for this layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Id 3. A tag valid for another id, such as "layout/activity_main_0", still fails here
        // because tag and layout id must agree.
        case  LAYOUT_ACTIVITYWIDGETCONFIGURE: {
          if ("layout/activity_widget_configure_0".equals(tag)) {
            return new ActivityWidgetConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_configure is invalid. Received: " + tag);
        }
        // Id 4. Accepts only "layout/assignment_list_item_0". The binding receives the caller's
        // component and root view as given.
        case  LAYOUT_ASSIGNMENTLISTITEM: {
          if ("layout/assignment_list_item_0".equals(tag)) {
            return new AssignmentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assignment_list_item is invalid. Received: " + tag);
        }
        // Id 5. "layout/audioplayer_view_0" yields AudioplayerViewBindingImpl. Any other tag
        // throws IllegalArgumentException rather than returning null.
        case  LAYOUT_AUDIOPLAYERVIEW: {
          if ("layout/audioplayer_view_0".equals(tag)) {
            return new AudioplayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audioplayer_view is invalid. Received: " + tag);
        }
        // Id 6. Its neighbour, id 7, is bottom_menu_item. The two tags differ only in their last
        // word, and exact equality keeps them apart.
        case  LAYOUT_BOTTOMMENUBAR: {
          if ("layout/bottom_menu_bar_0".equals(tag)) {
            return new BottomMenuBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_menu_bar is invalid. Received: " + tag);
        }
        // Id 7. Accepts only "layout/bottom_menu_item_0", so the bottom_menu_bar tag is rejected
        // here.
        case  LAYOUT_BOTTOMMENUITEM: {
          if ("layout/bottom_menu_item_0".equals(tag)) {
            return new BottomMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_menu_item is invalid. Received: " + tag);
        }
        // Id 8. The constructor runs only after the tag check passes, so a mismatched view never
        // gets a binding object.
        case  LAYOUT_CAMPAIGNDIALOG: {
          if ("layout/campaign_dialog_0".equals(tag)) {
            return new CampaignDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campaign_dialog is invalid. Received: " + tag);
        }
        // Id 9, reached from R.layout.category_layout. Its one accepted tag is
        // "layout/category_layout_0".
        case  LAYOUT_CATEGORYLAYOUT: {
          if ("layout/category_layout_0".equals(tag)) {
            return new CategoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_layout is invalid. Received: " + tag);
        }
        // Id 10 needs "layout/category_top_bar_0". The id-9 tag "layout/category_layout_0" is
        // rejected here.
        case  LAYOUT_CATEGORYTOPBAR: {
          if ("layout/category_top_bar_0".equals(tag)) {
            return new CategoryTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_top_bar is invalid. Received: " + tag);
        }
        // Id 11. Only the default file is handled, so a qualified prefix such as "layout-sw600dp/"
        // in front of this name would throw.
        case  LAYOUT_DASHBOARDASSESSMENTNOTIFICATION: {
          if ("layout/dashboard_assessment_notification_0".equals(tag)) {
            return new DashboardAssessmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_assessment_notification is invalid. Received: " + tag);
        }
        // Id 12. Its tag shares a prefix with id 13's download_list_item tag, but string equality,
        // not prefix matching, decides.
        case  LAYOUT_DOWNLOADDIALOG: {
          if ("layout/download_dialog_0".equals(tag)) {
            return new DownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_dialog is invalid. Received: " + tag);
        }
        // Id 13. Only "layout/download_list_item_0" passes.
        case  LAYOUT_DOWNLOADLISTITEM: {
          if ("layout/download_list_item_0".equals(tag)) {
            return new DownloadListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_list_item is invalid. Received: " + tag);
        }
        // Id 14. Accepts "layout/drawer_menu_item_0" and no other string.
        case  LAYOUT_DRAWERMENUITEM: {
          if ("layout/drawer_menu_item_0".equals(tag)) {
            return new DrawerMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu_item is invalid. Received: " + tag);
        }
        // Id 15. "layout/expansion_item_title_0" maps to ExpansionItemTitleBindingImpl.
        case  LAYOUT_EXPANSIONITEMTITLE: {
          if ("layout/expansion_item_title_0".equals(tag)) {
            return new ExpansionItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expansion_item_title is invalid. Received: " + tag);
        }
        // Id 16, next to id 17 in name. Unlike id 17, it accepts only the default tag.
        case  LAYOUT_EXPANSIONLISTITEMAUDIO: {
          if ("layout/expansion_list_item_audio_0".equals(tag)) {
            return new ExpansionListItemAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expansion_list_item_audio is invalid. Received: " + tag);
        }
        // Id 17 is one of five cases with two accepted tags. The folder prefix records which
        // resource file was inflated. "layout/" gives ExpansionListItemTextBindingImpl and
        // "layout-night/" gives ExpansionListItemTextBindingNightImpl. Both are exact strings, so
        // the order of the two checks does not change the result.
        case  LAYOUT_EXPANSIONLISTITEMTEXT: {
          if ("layout/expansion_list_item_text_0".equals(tag)) {
            return new ExpansionListItemTextBindingImpl(component, view);
          }
          // Reached only after the default tag failed. A tag that matches neither string falls
          // through to the throw.
          if ("layout-night/expansion_list_item_text_0".equals(tag)) {
            return new ExpansionListItemTextBindingNightImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expansion_list_item_text is invalid. Received: " + tag);
        }
        // Id 18. Its single accepted tag is "layout/fragment_browse_old_0".
        case  LAYOUT_FRAGMENTBROWSEOLD: {
          if ("layout/fragment_browse_old_0".equals(tag)) {
            return new FragmentBrowseOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse_old is invalid. Received: " + tag);
        }
        // Id 19. Only "layout/fragment_edit_pathways_0" builds FragmentEditPathwaysBindingImpl.
        case  LAYOUT_FRAGMENTEDITPATHWAYS: {
          if ("layout/fragment_edit_pathways_0".equals(tag)) {
            return new FragmentEditPathwaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_pathways is invalid. Received: " + tag);
        }
        // Id 20 is separate from the expansion list ids 15 to 17. Only
        // "layout/fragment_expansion_0" matches.
        case  LAYOUT_FRAGMENTEXPANSION: {
          if ("layout/fragment_expansion_0".equals(tag)) {
            return new FragmentExpansionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expansion is invalid. Received: " + tag);
        }
        // Id 21. "layout/fragment_lesson_slider_0" belongs to id 22 and is rejected here, even
        // though it starts with this case's name.
        case  LAYOUT_FRAGMENTLESSON: {
          if ("layout/fragment_lesson_0".equals(tag)) {
            return new FragmentLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson is invalid. Received: " + tag);
        }
        // Id 22. It accepts only the slider tag.
        case  LAYOUT_FRAGMENTLESSONSLIDER: {
          if ("layout/fragment_lesson_slider_0".equals(tag)) {
            return new FragmentLessonSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson_slider is invalid. Received: " + tag);
        }
        // Id 23. Only "layout/fragment_line_by_line_0". The list-item layout line_by_line_item has
        // its own id, 49.
        case  LAYOUT_FRAGMENTLINEBYLINE: {
          if ("layout/fragment_line_by_line_0".equals(tag)) {
            return new FragmentLineByLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_by_line is invalid. Received: " + tag);
        }
        // Ids 24 to 28 are the fragment_my_teacher_* layouts, each with one default tag. This case
        // accepts "layout/fragment_my_teacher_about_tutor_0".
        case  LAYOUT_FRAGMENTMYTEACHERABOUTTUTOR: {
          if ("layout/fragment_my_teacher_about_tutor_0".equals(tag)) {
            return new FragmentMyTeacherAboutTutorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_teacher_about_tutor is invalid. Received: " + tag);
        }
        // Id 25. Only "layout/fragment_my_teacher_chat_0".
        case  LAYOUT_FRAGMENTMYTEACHERCHAT: {
          if ("layout/fragment_my_teacher_chat_0".equals(tag)) {
            return new FragmentMyTeacherChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_teacher_chat is invalid. Received: " + tag);
        }
        // Id 26. Only "layout/fragment_my_teacher_locked_0".
        case  LAYOUT_FRAGMENTMYTEACHERLOCKED: {
          if ("layout/fragment_my_teacher_locked_0".equals(tag)) {
            return new FragmentMyTeacherLockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_teacher_locked is invalid. Received: " + tag);
        }
        // Id 27 ends in "_notification_msg_0", while id 28 ends in "_notifications_0". Exact
        // equality keeps the two apart.
        case  LAYOUT_FRAGMENTMYTEACHERNOTIFICATIONMSG: {
          if ("layout/fragment_my_teacher_notification_msg_0".equals(tag)) {
            return new FragmentMyTeacherNotificationMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_teacher_notification_msg is invalid. Received: " + tag);
        }
        // Id 28. Only the plural "notifications" tag.
        case  LAYOUT_FRAGMENTMYTEACHERNOTIFICATIONS: {
          if ("layout/fragment_my_teacher_notifications_0".equals(tag)) {
            return new FragmentMyTeacherNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_teacher_notifications is invalid. Received: " + tag);
        }
        // Id 29. Only "layout/fragment_newest_0". The item layout newest_lessons_list_item is id
        // 78.
        case  LAYOUT_FRAGMENTNEWEST: {
          if ("layout/fragment_newest_0".equals(tag)) {
            return new FragmentNewestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newest is invalid. Received: " + tag);
        }
        // Id 30. Only "layout/fragment_offline_lessons_0".
        case  LAYOUT_FRAGMENTOFFLINELESSONS: {
          if ("layout/fragment_offline_lessons_0".equals(tag)) {
            return new FragmentOfflineLessonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_lessons is invalid. Received: " + tag);
        }
        // Id 31. "layout/fragment_pathway_0" and id 32's "layout/fragment_pathways_0" differ by
        // one letter, and each case accepts only its own.
        case  LAYOUT_FRAGMENTPATHWAY: {
          if ("layout/fragment_pathway_0".equals(tag)) {
            return new FragmentPathwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pathway is invalid. Received: " + tag);
        }
        // Id 32, the plural form. A tag for id 31 throws here.
        case  LAYOUT_FRAGMENTPATHWAYS: {
          if ("layout/fragment_pathways_0".equals(tag)) {
            return new FragmentPathwaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pathways is invalid. Received: " + tag);
        }
        // Id 33. Only "layout/fragment_privacy_policy_0".
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        // Id 34 accepts two tags. The default gives FragmentSelectLevelBindingImpl and
        // "layout-sw600dp/" gives FragmentSelectLevelBindingSw600dpImpl. Both files share
        // R.layout.fragment_select_level, so only the tag shows which one was inflated.
        case  LAYOUT_FRAGMENTSELECTLEVEL: {
          if ("layout/fragment_select_level_0".equals(tag)) {
            return new FragmentSelectLevelBindingImpl(component, view);
          }
          // Tried after the default tag. A "layout-night/" tag for this layout matches neither
          // check and throws.
          if ("layout-sw600dp/fragment_select_level_0".equals(tag)) {
            return new FragmentSelectLevelBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_level is invalid. Received: " + tag);
        }
        // Id 35, fragment_settings. It is distinct from id 96, whose tag is "layout/setting_0".
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Id 36. Only "layout/fragment_terms_of_use_0".
        case  LAYOUT_FRAGMENTTERMSOFUSE: {
          if ("layout/fragment_terms_of_use_0".equals(tag)) {
            return new FragmentTermsOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_of_use is invalid. Received: " + tag);
        }
        // Id 37. Only "layout/hand_graded_permission_denied_dialog_0". The other hand_graded
        // layout is id 81.
        case  LAYOUT_HANDGRADEDPERMISSIONDENIEDDIALOG: {
          if ("layout/hand_graded_permission_denied_dialog_0".equals(tag)) {
            return new HandGradedPermissionDeniedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hand_graded_permission_denied_dialog is invalid. Received: " + tag);
        }
        // Id 38. Only "layout/high_white_toolbar_0".
        case  LAYOUT_HIGHWHITETOOLBAR: {
          if ("layout/high_white_toolbar_0".equals(tag)) {
            return new HighWhiteToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for high_white_toolbar is invalid. Received: " + tag);
        }
        // Id 39. Only "layout/il_progress_bar_0".
        case  LAYOUT_ILPROGRESSBAR: {
          if ("layout/il_progress_bar_0".equals(tag)) {
            return new IlProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for il_progress_bar is invalid. Received: " + tag);
        }
        // Id 40. The digits belong to the name, so the tag is "layout/introduction_dialog26_0",
        // with the "_0" suffix after them.
        case  LAYOUT_INTRODUCTIONDIALOG26: {
          if ("layout/introduction_dialog26_0".equals(tag)) {
            return new IntroductionDialog26BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for introduction_dialog26 is invalid. Received: " + tag);
        }
        // Id 41, lesson_item. "layout/lesson_list_item_0" belongs to id 42 and throws here.
        case  LAYOUT_LESSONITEM: {
          if ("layout/lesson_item_0".equals(tag)) {
            return new LessonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item is invalid. Received: " + tag);
        }
        // Id 42. Only "layout/lesson_list_item_0".
        case  LAYOUT_LESSONLISTITEM: {
          if ("layout/lesson_list_item_0".equals(tag)) {
            return new LessonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_list_item is invalid. Received: " + tag);
        }
        // Id 43 accepts two tags. The default gives LessonListTabsBindingImpl and the
        // layout-sw600dp tag gives LessonListTabsBindingSw600dpImpl.
        case  LAYOUT_LESSONLISTTABS: {
          if ("layout/lesson_list_tabs_0".equals(tag)) {
            return new LessonListTabsBindingImpl(component, view);
          }
          // Second check. Any tag other than these two strings reaches the throw.
          if ("layout-sw600dp/lesson_list_tabs_0".equals(tag)) {
            return new LessonListTabsBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_list_tabs is invalid. Received: " + tag);
        }
        // Id 44, lesson_top_panel. It differs from id 45, lessons_top_bar, in both its first and
        // last words.
        case  LAYOUT_LESSONTOPPANEL: {
          if ("layout/lesson_top_panel_0".equals(tag)) {
            return new LessonTopPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_top_panel is invalid. Received: " + tag);
        }
        // Id 45. Note the plural "lessons" in the accepted tag.
        case  LAYOUT_LESSONSTOPBAR: {
          if ("layout/lessons_top_bar_0".equals(tag)) {
            return new LessonsTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lessons_top_bar is invalid. Received: " + tag);
        }
        // Id 46. Only "layout/level_view_0".
        case  LAYOUT_LEVELVIEW: {
          if ("layout/level_view_0".equals(tag)) {
            return new LevelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_view is invalid. Received: " + tag);
        }
        // Id 47, library_item. The similarly named library_playlist_item is id 111.
        case  LAYOUT_LIBRARYITEM: {
          if ("layout/library_item_0".equals(tag)) {
            return new LibraryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_item is invalid. Received: " + tag);
        }
        // Id 48. Only "layout/library_search_no_result_0".
        case  LAYOUT_LIBRARYSEARCHNORESULT: {
          if ("layout/library_search_no_result_0".equals(tag)) {
            return new LibrarySearchNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_search_no_result is invalid. Received: " + tag);
        }
        // Id 49. Only "layout/line_by_line_item_0".
        case  LAYOUT_LINEBYLINEITEM: {
          if ("layout/line_by_line_item_0".equals(tag)) {
            return new LineByLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_by_line_item is invalid. Received: " + tag);
        }
        // Id 50. "layout/list_item_0" must match in full, so tags of longer names ending in
        // list_item, such as lesson_list_item, do not match here.
        case  LAYOUT_LISTITEM: {
          if ("layout/list_item_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        // Id 51. Only "layout/list_title_item_0".
        case  LAYOUT_LISTTITLEITEM: {
          if ("layout/list_title_item_0".equals(tag)) {
            return new ListTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_title_item is invalid. Received: " + tag);
        }
        // Id 52. Only "layout/login_activity_layout_0".
        case  LAYOUT_LOGINACTIVITYLAYOUT: {
          if ("layout/login_activity_layout_0".equals(tag)) {
            return new LoginActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_layout is invalid. Received: " + tag);
        }
        // Id 53. Only "layout/main_slider_0".
        case  LAYOUT_MAINSLIDER: {
          if ("layout/main_slider_0".equals(tag)) {
            return new MainSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_slider is invalid. Received: " + tag);
        }
        // Id 54. Only "layout/more_menu_dialog_0".
        case  LAYOUT_MOREMENUDIALOG: {
          if ("layout/more_menu_dialog_0".equals(tag)) {
            return new MoreMenuDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_dialog is invalid. Received: " + tag);
        }
        // Id 55 is the first of the mt_* layouts, which take ids 55 to 75 and again 114 to 116.
        // This one accepts "layout/mt_assignment_0".
        case  LAYOUT_MTASSIGNMENT: {
          if ("layout/mt_assignment_0".equals(tag)) {
            return new MtAssignmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_assignment is invalid. Received: " + tag);
        }
        // Id 56, mt_dialog_toolbar. It is distinct from id 71, mt_toolbar.
        case  LAYOUT_MTDIALOGTOOLBAR: {
          if ("layout/mt_dialog_toolbar_0".equals(tag)) {
            return new MtDialogToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_dialog_toolbar is invalid. Received: " + tag);
        }
        // Id 57. Only "layout/mt_edit_panel_0".
        case  LAYOUT_MTEDITPANEL: {
          if ("layout/mt_edit_panel_0".equals(tag)) {
            return new MtEditPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_edit_panel is invalid. Received: " + tag);
        }
        // Id 58. Only "layout/mt_helplist_layout_0".
        case  LAYOUT_MTHELPLISTLAYOUT: {
          if ("layout/mt_helplist_layout_0".equals(tag)) {
            return new MtHelplistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_helplist_layout is invalid. Received: " + tag);
        }
        // Ids 59 to 61 differ only in the middle word: site, tutor and user. This is site.
        case  LAYOUT_MTIMAGESITEMESSAGE: {
          if ("layout/mt_image_site_message_0".equals(tag)) {
            return new MtImageSiteMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_image_site_message is invalid. Received: " + tag);
        }
        // Id 60, the tutor form. Only "layout/mt_image_tutor_message_0".
        case  LAYOUT_MTIMAGETUTORMESSAGE: {
          if ("layout/mt_image_tutor_message_0".equals(tag)) {
            return new MtImageTutorMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_image_tutor_message is invalid. Received: " + tag);
        }
        // Id 61, the user form. Only "layout/mt_image_user_message_0".
        case  LAYOUT_MTIMAGEUSERMESSAGE: {
          if ("layout/mt_image_user_message_0".equals(tag)) {
            return new MtImageUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_image_user_message is invalid. Received: " + tag);
        }
        // Id 62, mt_notification. The tag of id 63, mt_notification_item, is longer and does not
        // match here.
        case  LAYOUT_MTNOTIFICATION: {
          if ("layout/mt_notification_0".equals(tag)) {
            return new MtNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_notification is invalid. Received: " + tag);
        }
        // Id 63. Only "layout/mt_notification_item_0".
        case  LAYOUT_MTNOTIFICATIONITEM: {
          if ("layout/mt_notification_item_0".equals(tag)) {
            return new MtNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_notification_item is invalid. Received: " + tag);
        }
        // Id 64. Only "layout/mt_rating_bar_0".
        case  LAYOUT_MTRATINGBAR: {
          if ("layout/mt_rating_bar_0".equals(tag)) {
            return new MtRatingBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_rating_bar is invalid. Received: " + tag);
        }
        // Id 65, mt_text_image_site_message. "layout/mt_text_site_message_0" belongs to id 68 and
        // fails here.
        case  LAYOUT_MTTEXTIMAGESITEMESSAGE: {
          if ("layout/mt_text_image_site_message_0".equals(tag)) {
            return new MtTextImageSiteMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_text_image_site_message is invalid. Received: " + tag);
        }
        // Id 66, the tutor form of the text-image message.
        case  LAYOUT_MTTEXTIMAGETUTORMESSAGE: {
          if ("layout/mt_text_image_tutor_message_0".equals(tag)) {
            return new MtTextImageTutorMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_text_image_tutor_message is invalid. Received: " + tag);
        }
        // Id 67, the user form of the text-image message.
        case  LAYOUT_MTTEXTIMAGEUSERMESSAGE: {
          if ("layout/mt_text_image_user_message_0".equals(tag)) {
            return new MtTextImageUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_text_image_user_message is invalid. Received: " + tag);
        }
        // Id 68, text only. The text-image tags of ids 65 to 67 are rejected.
        case  LAYOUT_MTTEXTSITEMESSAGE: {
          if ("layout/mt_text_site_message_0".equals(tag)) {
            return new MtTextSiteMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_text_site_message is invalid. Received: " + tag);
        }
        // Id 69. Only "layout/mt_text_tutor_message_0".
        case  LAYOUT_MTTEXTTUTORMESSAGE: {
          if ("layout/mt_text_tutor_message_0".equals(tag)) {
            return new MtTextTutorMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_text_tutor_message is invalid. Received: " + tag);
        }
        // Id 70. Only "layout/mt_text_user_message_0".
        case  LAYOUT_MTTEXTUSERMESSAGE: {
          if ("layout/mt_text_user_message_0".equals(tag)) {
            return new MtTextUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_text_user_message is invalid. Received: " + tag);
        }
        // Id 71, mt_toolbar. The dialog toolbar tag of id 56 does not match.
        case  LAYOUT_MTTOOLBAR: {
          if ("layout/mt_toolbar_0".equals(tag)) {
            return new MtToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_toolbar is invalid. Received: " + tag);
        }
        // Id 72. Only "layout/mt_video_image_panel_0".
        case  LAYOUT_MTVIDEOIMAGEPANEL: {
          if ("layout/mt_video_image_panel_0".equals(tag)) {
            return new MtVideoImagePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_video_image_panel is invalid. Received: " + tag);
        }
        // Ids 73 to 75 are the voice message layouts. This site form accepts only
        // "layout/mt_voice_site_message_0".
        case  LAYOUT_MTVOICESITEMESSAGE: {
          if ("layout/mt_voice_site_message_0".equals(tag)) {
            return new MtVoiceSiteMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_voice_site_message is invalid. Received: " + tag);
        }
        // Id 74, the tutor voice message.
        case  LAYOUT_MTVOICETUTORMESSAGE: {
          if ("layout/mt_voice_tutor_message_0".equals(tag)) {
            return new MtVoiceTutorMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_voice_tutor_message is invalid. Received: " + tag);
        }
        // Id 75, the user voice message and the last of the first mt_* run.
        case  LAYOUT_MTVOICEUSERMESSAGE: {
          if ("layout/mt_voice_user_message_0".equals(tag)) {
            return new MtVoiceUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_voice_user_message is invalid. Received: " + tag);
        }
        // Id 76, navigation_drawer. Id 77's tag is longer, so it fails here.
        case  LAYOUT_NAVIGATIONDRAWER: {
          if ("layout/navigation_drawer_0".equals(tag)) {
            return new NavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_drawer is invalid. Received: " + tag);
        }
        // Id 77. The tag must match the layout name letter for letter:
        // "layout/navigation_drawer_campaing_0".
        case  LAYOUT_NAVIGATIONDRAWERCAMPAING: {
          if ("layout/navigation_drawer_campaing_0".equals(tag)) {
            return new NavigationDrawerCampaingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_drawer_campaing is invalid. Received: " + tag);
        }
        // Id 78. Only "layout/newest_lessons_list_item_0".
        case  LAYOUT_NEWESTLESSONSLISTITEM: {
          if ("layout/newest_lessons_list_item_0".equals(tag)) {
            return new NewestLessonsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for newest_lessons_list_item is invalid. Received: " + tag);
        }
        // Id 79. Only "layout/not_verified_bar_0".
        case  LAYOUT_NOTVERIFIEDBAR: {
          if ("layout/not_verified_bar_0".equals(tag)) {
            return new NotVerifiedBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for not_verified_bar is invalid. Received: " + tag);
        }
        // Id 80. Only "layout/offline_lessons_categories_list_item_0".
        case  LAYOUT_OFFLINELESSONSCATEGORIESLISTITEM: {
          if ("layout/offline_lessons_categories_list_item_0".equals(tag)) {
            return new OfflineLessonsCategoriesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_lessons_categories_list_item is invalid. Received: " + tag);
        }
        // Id 81. Only "layout/open_web_hand_graded_assignment_dialog_0".
        case  LAYOUT_OPENWEBHANDGRADEDASSIGNMENTDIALOG: {
          if ("layout/open_web_hand_graded_assignment_dialog_0".equals(tag)) {
            return new OpenWebHandGradedAssignmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_web_hand_graded_assignment_dialog is invalid. Received: " + tag);
        }
        // Id 82, pathway_card_image. The longer tags of id 83 and id 87
        // (recommended_pathway_card_image) are rejected.
        case  LAYOUT_PATHWAYCARDIMAGE: {
          if ("layout/pathway_card_image_0".equals(tag)) {
            return new PathwayCardImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pathway_card_image is invalid. Received: " + tag);
        }
        // Id 83. Only "layout/pathway_card_image_content_0".
        case  LAYOUT_PATHWAYCARDIMAGECONTENT: {
          if ("layout/pathway_card_image_content_0".equals(tag)) {
            return new PathwayCardImageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pathway_card_image_content is invalid. Received: " + tag);
        }
        // Id 84. Only "layout/pathway_more_view_0".
        case  LAYOUT_PATHWAYMOREVIEW: {
          if ("layout/pathway_more_view_0".equals(tag)) {
            return new PathwayMoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pathway_more_view is invalid. Received: " + tag);
        }
        // Id 85. Only "layout/pdf_view_layout_0".
        case  LAYOUT_PDFVIEWLAYOUT: {
          if ("layout/pdf_view_layout_0".equals(tag)) {
            return new PdfViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_view_layout is invalid. Received: " + tag);
        }
        // Id 86, recommended_path_view. Note "path", not "pathway", in the accepted tag.
        case  LAYOUT_RECOMMENDEDPATHVIEW: {
          if ("layout/recommended_path_view_0".equals(tag)) {
            return new RecommendedPathViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommended_path_view is invalid. Received: " + tag);
        }
        // Id 87. Only "layout/recommended_pathway_card_image_0".
        case  LAYOUT_RECOMMENDEDPATHWAYCARDIMAGE: {
          if ("layout/recommended_pathway_card_image_0".equals(tag)) {
            return new RecommendedPathwayCardImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommended_pathway_card_image is invalid. Received: " + tag);
        }
        // Ids 88 to 90 are the register_step layouts. This one accepts
        // "layout/register_step1_activity_0".
        case  LAYOUT_REGISTERSTEP1ACTIVITY: {
          if ("layout/register_step1_activity_0".equals(tag)) {
            return new RegisterStep1ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_step1_activity is invalid. Received: " + tag);
        }
        // Id 89. Only the step2 tag.
        case  LAYOUT_REGISTERSTEP2ACTIVITY: {
          if ("layout/register_step2_activity_0".equals(tag)) {
            return new RegisterStep2ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_step2_activity is invalid. Received: " + tag);
        }
        // Id 90. Only the step3 tag.
        case  LAYOUT_REGISTERSTEP3ACTIVITY: {
          if ("layout/register_step3_activity_0".equals(tag)) {
            return new RegisterStep3ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_step3_activity is invalid. Received: " + tag);
        }
        // Id 91. Only "layout/search_filters_drawer_0".
        case  LAYOUT_SEARCHFILTERSDRAWER: {
          if ("layout/search_filters_drawer_0".equals(tag)) {
            return new SearchFiltersDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_filters_drawer is invalid. Received: " + tag);
        }
        // Id 92. Only "layout/search_lesson_item_0".
        case  LAYOUT_SEARCHLESSONITEM: {
          if ("layout/search_lesson_item_0".equals(tag)) {
            return new SearchLessonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_lesson_item is invalid. Received: " + tag);
        }
        // Id 93, search_library_fragment. It is distinct from id 108, fragment_library.
        case  LAYOUT_SEARCHLIBRARYFRAGMENT: {
          if ("layout/search_library_fragment_0".equals(tag)) {
            return new SearchLibraryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_library_fragment is invalid. Received: " + tag);
        }
        // Id 94. Only "layout/search_library_toolbar_0".
        case  LAYOUT_SEARCHLIBRARYTOOLBAR: {
          if ("layout/search_library_toolbar_0".equals(tag)) {
            return new SearchLibraryToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_library_toolbar is invalid. Received: " + tag);
        }
        // Id 95. Only "layout/search_see_all_button_0".
        case  LAYOUT_SEARCHSEEALLBUTTON: {
          if ("layout/search_see_all_button_0".equals(tag)) {
            return new SearchSeeAllButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_see_all_button is invalid. Received: " + tag);
        }
        // Id 96. "layout/setting_0" is singular. The plural fragment_settings tag belongs to id
        // 35.
        case  LAYOUT_SETTING: {
          if ("layout/setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting is invalid. Received: " + tag);
        }
        // Id 97, slider_item. Id 102, upgrade_slider_item, has its own case and tag.
        case  LAYOUT_SLIDERITEM: {
          if ("layout/slider_item_0".equals(tag)) {
            return new SliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_item is invalid. Received: " + tag);
        }
        // Id 98. R.layout.top_bar maps to 98, and the tag "layout/top_bar_0" builds
        // TopBarBindingImpl. Any other tag throws.
        case  LAYOUT_TOPBAR: {
          if ("layout/top_bar_0".equals(tag)) {
            return new TopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar is invalid. Received: " + tag);
        }
        // Id 99 is the first of the upgrade_account layouts at 99 to 101 and 120. This one accepts
        // "layout/upgrade_account_activity_0".
        case  LAYOUT_UPGRADEACCOUNTACTIVITY: {
          if ("layout/upgrade_account_activity_0".equals(tag)) {
            return new UpgradeAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_account_activity is invalid. Received: " + tag);
        }
        // Id 100. Only "layout/upgrade_account_product_duration_0".
        case  LAYOUT_UPGRADEACCOUNTPRODUCTDURATION: {
          if ("layout/upgrade_account_product_duration_0".equals(tag)) {
            return new UpgradeAccountProductDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_account_product_duration is invalid. Received: " + tag);
        }
        // Id 101. Only "layout/upgrade_account_tab_bar_item_0".
        case  LAYOUT_UPGRADEACCOUNTTABBARITEM: {
          if ("layout/upgrade_account_tab_bar_item_0".equals(tag)) {
            return new UpgradeAccountTabBarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_account_tab_bar_item is invalid. Received: " + tag);
        }
        // Id 102. Only "layout/upgrade_slider_item_0".
        case  LAYOUT_UPGRADESLIDERITEM: {
          if ("layout/upgrade_slider_item_0".equals(tag)) {
            return new UpgradeSliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_slider_item is invalid. Received: " + tag);
        }
        // Id 103. Only "layout/vocabulary_list_item_0".
        case  LAYOUT_VOCABULARYLISTITEM: {
          if ("layout/vocabulary_list_item_0".equals(tag)) {
            return new VocabularyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vocabulary_list_item is invalid. Received: " + tag);
        }
        // Ids 104 and 105 differ only in "new" and "old". This case accepts the new-password tag.
        case  LAYOUT_CHANGEPASSWORDNEWPASSWORDDIALOG: {
          if ("layout/change_password_new_password_dialog_0".equals(tag)) {
            return new ChangePasswordNewPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_new_password_dialog is invalid. Received: " + tag);
        }
        // Id 105. Only the old-password tag.
        case  LAYOUT_CHANGEPASSWORDOLDPASSWORDDIALOG: {
          if ("layout/change_password_old_password_dialog_0".equals(tag)) {
            return new ChangePasswordOldPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_old_password_dialog is invalid. Received: " + tag);
        }
        // Id 106. Only "layout/fragment_dashboard_0".
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        // Id 107. Only "layout/fragment_features_panel_0".
        case  LAYOUT_FRAGMENTFEATURESPANEL: {
          if ("layout/fragment_features_panel_0".equals(tag)) {
            return new FragmentFeaturesPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_features_panel is invalid. Received: " + tag);
        }
        // Id 108. Only "layout/fragment_library_0".
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        // Id 109. Only "layout/fragment_text_size_0".
        case  LAYOUT_FRAGMENTTEXTSIZE: {
          if ("layout/fragment_text_size_0".equals(tag)) {
            return new FragmentTextSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_size is invalid. Received: " + tag);
        }
        // Id 110 accepts two tags. The default gives LibraryDockedTabBarBindingImpl and the
        // layout-sw600dp tag gives LibraryDockedTabBarBindingSw600dpImpl. The library_tab_bar tags
        // of id 112 match neither.
        case  LAYOUT_LIBRARYDOCKEDTABBAR: {
          if ("layout/library_docked_tab_bar_0".equals(tag)) {
            return new LibraryDockedTabBarBindingImpl(component, view);
          }
          // The sw600dp check. A tag matching neither string reaches the throw.
          if ("layout-sw600dp/library_docked_tab_bar_0".equals(tag)) {
            return new LibraryDockedTabBarBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_docked_tab_bar is invalid. Received: " + tag);
        }
        // Id 111. Only "layout/library_playlist_item_0".
        case  LAYOUT_LIBRARYPLAYLISTITEM: {
          if ("layout/library_playlist_item_0".equals(tag)) {
            return new LibraryPlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_playlist_item is invalid. Received: " + tag);
        }
        // Id 112 accepts two tags, the default and "layout-sw600dp/library_tab_bar_0", mapping to
        // LibraryTabBarBindingImpl and LibraryTabBarBindingSw600dpImpl.
        case  LAYOUT_LIBRARYTABBAR: {
          if ("layout/library_tab_bar_0".equals(tag)) {
            return new LibraryTabBarBindingImpl(component, view);
          }
          // Tried after the default. A night-prefixed tag would fall through and throw.
          if ("layout-sw600dp/library_tab_bar_0".equals(tag)) {
            return new LibraryTabBarBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_tab_bar is invalid. Received: " + tag);
        }
        // Id 113. Only "layout/library_top_panel_0".
        case  LAYOUT_LIBRARYTOPPANEL: {
          if ("layout/library_top_panel_0".equals(tag)) {
            return new LibraryTopPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_top_panel is invalid. Received: " + tag);
        }
        // Id 114 starts the second mt_* run, 114 to 116. It accepts "layout/mt_activity_0".
        case  LAYOUT_MTACTIVITY: {
          if ("layout/mt_activity_0".equals(tag)) {
            return new MtActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_activity is invalid. Received: " + tag);
        }
        // Id 115. Only "layout/mt_video_tutor_site_message_0".
        case  LAYOUT_MTVIDEOTUTORSITEMESSAGE: {
          if ("layout/mt_video_tutor_site_message_0".equals(tag)) {
            return new MtVideoTutorSiteMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_video_tutor_site_message is invalid. Received: " + tag);
        }
        // Id 116. Only "layout/mt_video_user_message_0".
        case  LAYOUT_MTVIDEOUSERMESSAGE: {
          if ("layout/mt_video_user_message_0".equals(tag)) {
            return new MtVideoUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mt_video_user_message is invalid. Received: " + tag);
        }
        // Id 117, pathway_view. The editable form has its own id, 118.
        case  LAYOUT_PATHWAYVIEW: {
          if ("layout/pathway_view_0".equals(tag)) {
            return new PathwayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pathway_view is invalid. Received: " + tag);
        }
        // Id 118. Only "layout/pathway_view_editable_0".
        case  LAYOUT_PATHWAYVIEWEDITABLE: {
          if ("layout/pathway_view_editable_0".equals(tag)) {
            return new PathwayViewEditableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pathway_view_editable is invalid. Received: " + tag);
        }
        // Id 119. Only "layout/pre_login_activity_0".
        case  LAYOUT_PRELOGINACTIVITY: {
          if ("layout/pre_login_activity_0".equals(tag)) {
            return new PreLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pre_login_activity is invalid. Received: " + tag);
        }
        // Id 120, the highest local id. Only "layout/upgrade_account_product_page_0".
        case  LAYOUT_UPGRADEACCOUNTPRODUCTPAGE: {
          if ("layout/upgrade_account_product_page_0".equals(tag)) {
            return new UpgradeAccountProductPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_account_product_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local id has no case in
    // the switch.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. A null or empty array returns null
   * before any lookup. For a known id, the first view must still carry a tag, or the
   * RuntimeException is thrown. After that the switch has no cases, so the method returns null.
   * For example, R.layout.top_bar with a tagged views[0] passes the tag check and still returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs first, so views[0] below is read only when the array has at least one
    // element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. A result of 0 means the layout is not this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined. Later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so control leaves it and reaches return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: it turns a root-view tag into its R.layout id. A variant tag
   * resolves to the same id as its default, so "layout-sw600dp/library_tab_bar_0" and
   * "layout/library_tab_bar_0" both give R.layout.library_tab_bar. 0 is the answer for unknown
   * tags, matching the rule that 0 means absent.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null gets the same 0 as an unknown tag, returned before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static initializer. The tag table is
    // therefore built on the first call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. It is turned into 0 before unboxing, since
    // unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only 0 ("_all") and 1 ("isTablet") are stored.
   * SparseArray.get returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like getLayoutId, the first call here is what loads InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of libraries this package's bindings depend on, so a merging mapper can add
   * them and consult them for ids this class returns null for. Each call builds a new list with
   * new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper of the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telnezo.jp.assignments.DataBinderMapperImpl());
    result.add(new com.telnezo.jp.common_views.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a static nested class, it is
   * initialised on its first use, not together with DataBinderMapperImpl.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly its two entries, keyed by the ids 0 and 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all", so convertBrIdToString(0) returns this string.
      sKeys.put(0, "_all");
      // Id 1 is named "isTablet", so convertBrIdToString(1) returns it.
      sKeys.put(1, "isTablet");
    }
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. It is initialised on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 125 keys go in below: one default tag for each of the 120 layouts, plus five qualified
     * variants (one layout-night and four layout-sw600dp). This map therefore holds more keys than
     * INTERNAL_LAYOUT_ID_LOOKUP holds entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // Keys are the same literal tags the single-view getDataBinder compares against. If a tag is
      // renamed in only one place, getLayoutId will give a layout id that getDataBinder then
      // rejects for that tag.
      sKeys.put("layout/account_on_hold_bar_0", com.obvefen.obvefen101.R.layout.account_on_hold_bar);
      sKeys.put("layout/activity_main_0", com.obvefen.obvefen101.R.layout.activity_main);
      sKeys.put("layout/activity_widget_configure_0", com.obvefen.obvefen101.R.layout.activity_widget_configure);
      sKeys.put("layout/assignment_list_item_0", com.obvefen.obvefen101.R.layout.assignment_list_item);
      sKeys.put("layout/audioplayer_view_0", com.obvefen.obvefen101.R.layout.audioplayer_view);
      sKeys.put("layout/bottom_menu_bar_0", com.obvefen.obvefen101.R.layout.bottom_menu_bar);
      sKeys.put("layout/bottom_menu_item_0", com.obvefen.obvefen101.R.layout.bottom_menu_item);
      sKeys.put("layout/campaign_dialog_0", com.obvefen.obvefen101.R.layout.campaign_dialog);
      sKeys.put("layout/category_layout_0", com.obvefen.obvefen101.R.layout.category_layout);
      sKeys.put("layout/category_top_bar_0", com.obvefen.obvefen101.R.layout.category_top_bar);
      sKeys.put("layout/dashboard_assessment_notification_0", com.obvefen.obvefen101.R.layout.dashboard_assessment_notification);
      sKeys.put("layout/download_dialog_0", com.obvefen.obvefen101.R.layout.download_dialog);
      sKeys.put("layout/download_list_item_0", com.obvefen.obvefen101.R.layout.download_list_item);
      sKeys.put("layout/drawer_menu_item_0", com.obvefen.obvefen101.R.layout.drawer_menu_item);
      sKeys.put("layout/expansion_item_title_0", com.obvefen.obvefen101.R.layout.expansion_item_title);
      sKeys.put("layout/expansion_list_item_audio_0", com.obvefen.obvefen101.R.layout.expansion_list_item_audio);
      sKeys.put("layout/expansion_list_item_text_0", com.obvefen.obvefen101.R.layout.expansion_list_item_text);
      // The night variant maps to the same R.layout id as the default key above it. getLayoutId
      // cannot tell the two apart; only getDataBinder picks the night binding class.
      sKeys.put("layout-night/expansion_list_item_text_0", com.obvefen.obvefen101.R.layout.expansion_list_item_text);
      sKeys.put("layout/fragment_browse_old_0", com.obvefen.obvefen101.R.layout.fragment_browse_old);
      sKeys.put("layout/fragment_edit_pathways_0", com.obvefen.obvefen101.R.layout.fragment_edit_pathways);
      sKeys.put("layout/fragment_expansion_0", com.obvefen.obvefen101.R.layout.fragment_expansion);
      sKeys.put("layout/fragment_lesson_0", com.obvefen.obvefen101.R.layout.fragment_lesson);
      sKeys.put("layout/fragment_lesson_slider_0", com.obvefen.obvefen101.R.layout.fragment_lesson_slider);
      sKeys.put("layout/fragment_line_by_line_0", com.obvefen.obvefen101.R.layout.fragment_line_by_line);
      sKeys.put("layout/fragment_my_teacher_about_tutor_0", com.obvefen.obvefen101.R.layout.fragment_my_teacher_about_tutor);
      sKeys.put("layout/fragment_my_teacher_chat_0", com.obvefen.obvefen101.R.layout.fragment_my_teacher_chat);
      sKeys.put("layout/fragment_my_teacher_locked_0", com.obvefen.obvefen101.R.layout.fragment_my_teacher_locked);
      sKeys.put("layout/fragment_my_teacher_notification_msg_0", com.obvefen.obvefen101.R.layout.fragment_my_teacher_notification_msg);
      sKeys.put("layout/fragment_my_teacher_notifications_0", com.obvefen.obvefen101.R.layout.fragment_my_teacher_notifications);
      sKeys.put("layout/fragment_newest_0", com.obvefen.obvefen101.R.layout.fragment_newest);
      sKeys.put("layout/fragment_offline_lessons_0", com.obvefen.obvefen101.R.layout.fragment_offline_lessons);
      sKeys.put("layout/fragment_pathway_0", com.obvefen.obvefen101.R.layout.fragment_pathway);
      sKeys.put("layout/fragment_pathways_0", com.obvefen.obvefen101.R.layout.fragment_pathways);
      sKeys.put("layout/fragment_privacy_policy_0", com.obvefen.obvefen101.R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_select_level_0", com.obvefen.obvefen101.R.layout.fragment_select_level);
      // The sw600dp tag of fragment_select_level gives the same id as its default, which
      // getDataBinder then maps to FragmentSelectLevelBindingSw600dpImpl.
      sKeys.put("layout-sw600dp/fragment_select_level_0", com.obvefen.obvefen101.R.layout.fragment_select_level);
      sKeys.put("layout/fragment_settings_0", com.obvefen.obvefen101.R.layout.fragment_settings);
      sKeys.put("layout/fragment_terms_of_use_0", com.obvefen.obvefen101.R.layout.fragment_terms_of_use);
      sKeys.put("layout/hand_graded_permission_denied_dialog_0", com.obvefen.obvefen101.R.layout.hand_graded_permission_denied_dialog);
      sKeys.put("layout/high_white_toolbar_0", com.obvefen.obvefen101.R.layout.high_white_toolbar);
      sKeys.put("layout/il_progress_bar_0", com.obvefen.obvefen101.R.layout.il_progress_bar);
      sKeys.put("layout/introduction_dialog26_0", com.obvefen.obvefen101.R.layout.introduction_dialog26);
      sKeys.put("layout/lesson_item_0", com.obvefen.obvefen101.R.layout.lesson_item);
      sKeys.put("layout/lesson_list_item_0", com.obvefen.obvefen101.R.layout.lesson_list_item);
      sKeys.put("layout/lesson_list_tabs_0", com.obvefen.obvefen101.R.layout.lesson_list_tabs);
      // The sw600dp variant of lesson_list_tabs, sharing the default's layout id.
      sKeys.put("layout-sw600dp/lesson_list_tabs_0", com.obvefen.obvefen101.R.layout.lesson_list_tabs);
      sKeys.put("layout/lesson_top_panel_0", com.obvefen.obvefen101.R.layout.lesson_top_panel);
      sKeys.put("layout/lessons_top_bar_0", com.obvefen.obvefen101.R.layout.lessons_top_bar);
      sKeys.put("layout/level_view_0", com.obvefen.obvefen101.R.layout.level_view);
      sKeys.put("layout/library_item_0", com.obvefen.obvefen101.R.layout.library_item);
      sKeys.put("layout/library_search_no_result_0", com.obvefen.obvefen101.R.layout.library_search_no_result);
      sKeys.put("layout/line_by_line_item_0", com.obvefen.obvefen101.R.layout.line_by_line_item);
      sKeys.put("layout/list_item_0", com.obvefen.obvefen101.R.layout.list_item);
      sKeys.put("layout/list_title_item_0", com.obvefen.obvefen101.R.layout.list_title_item);
      sKeys.put("layout/login_activity_layout_0", com.obvefen.obvefen101.R.layout.login_activity_layout);
      sKeys.put("layout/main_slider_0", com.obvefen.obvefen101.R.layout.main_slider);
      sKeys.put("layout/more_menu_dialog_0", com.obvefen.obvefen101.R.layout.more_menu_dialog);
      sKeys.put("layout/mt_assignment_0", com.obvefen.obvefen101.R.layout.mt_assignment);
      sKeys.put("layout/mt_dialog_toolbar_0", com.obvefen.obvefen101.R.layout.mt_dialog_toolbar);
      sKeys.put("layout/mt_edit_panel_0", com.obvefen.obvefen101.R.layout.mt_edit_panel);
      sKeys.put("layout/mt_helplist_layout_0", com.obvefen.obvefen101.R.layout.mt_helplist_layout);
      sKeys.put("layout/mt_image_site_message_0", com.obvefen.obvefen101.R.layout.mt_image_site_message);
      sKeys.put("layout/mt_image_tutor_message_0", com.obvefen.obvefen101.R.layout.mt_image_tutor_message);
      sKeys.put("layout/mt_image_user_message_0", com.obvefen.obvefen101.R.layout.mt_image_user_message);
      sKeys.put("layout/mt_notification_0", com.obvefen.obvefen101.R.layout.mt_notification);
      sKeys.put("layout/mt_notification_item_0", com.obvefen.obvefen101.R.layout.mt_notification_item);
      sKeys.put("layout/mt_rating_bar_0", com.obvefen.obvefen101.R.layout.mt_rating_bar);
      sKeys.put("layout/mt_text_image_site_message_0", com.obvefen.obvefen101.R.layout.mt_text_image_site_message);
      sKeys.put("layout/mt_text_image_tutor_message_0", com.obvefen.obvefen101.R.layout.mt_text_image_tutor_message);
      sKeys.put("layout/mt_text_image_user_message_0", com.obvefen.obvefen101.R.layout.mt_text_image_user_message);
      sKeys.put("layout/mt_text_site_message_0", com.obvefen.obvefen101.R.layout.mt_text_site_message);
      sKeys.put("layout/mt_text_tutor_message_0", com.obvefen.obvefen101.R.layout.mt_text_tutor_message);
      sKeys.put("layout/mt_text_user_message_0", com.obvefen.obvefen101.R.layout.mt_text_user_message);
      sKeys.put("layout/mt_toolbar_0", com.obvefen.obvefen101.R.layout.mt_toolbar);
      sKeys.put("layout/mt_video_image_panel_0", com.obvefen.obvefen101.R.layout.mt_video_image_panel);
      sKeys.put("layout/mt_voice_site_message_0", com.obvefen.obvefen101.R.layout.mt_voice_site_message);
      sKeys.put("layout/mt_voice_tutor_message_0", com.obvefen.obvefen101.R.layout.mt_voice_tutor_message);
      sKeys.put("layout/mt_voice_user_message_0", com.obvefen.obvefen101.R.layout.mt_voice_user_message);
      sKeys.put("layout/navigation_drawer_0", com.obvefen.obvefen101.R.layout.navigation_drawer);
      sKeys.put("layout/navigation_drawer_campaing_0", com.obvefen.obvefen101.R.layout.navigation_drawer_campaing);
      sKeys.put("layout/newest_lessons_list_item_0", com.obvefen.obvefen101.R.layout.newest_lessons_list_item);
      sKeys.put("layout/not_verified_bar_0", com.obvefen.obvefen101.R.layout.not_verified_bar);
      sKeys.put("layout/offline_lessons_categories_list_item_0", com.obvefen.obvefen101.R.layout.offline_lessons_categories_list_item);
      sKeys.put("layout/open_web_hand_graded_assignment_dialog_0", com.obvefen.obvefen101.R.layout.open_web_hand_graded_assignment_dialog);
      sKeys.put("layout/pathway_card_image_0", com.obvefen.obvefen101.R.layout.pathway_card_image);
      sKeys.put("layout/pathway_card_image_content_0", com.obvefen.obvefen101.R.layout.pathway_card_image_content);
      sKeys.put("layout/pathway_more_view_0", com.obvefen.obvefen101.R.layout.pathway_more_view);
      sKeys.put("layout/pdf_view_layout_0", com.obvefen.obvefen101.R.layout.pdf_view_layout);
      sKeys.put("layout/recommended_path_view_0", com.obvefen.obvefen101.R.layout.recommended_path_view);
      sKeys.put("layout/recommended_pathway_card_image_0", com.obvefen.obvefen101.R.layout.recommended_pathway_card_image);
      sKeys.put("layout/register_step1_activity_0", com.obvefen.obvefen101.R.layout.register_step1_activity);
      sKeys.put("layout/register_step2_activity_0", com.obvefen.obvefen101.R.layout.register_step2_activity);
      sKeys.put("layout/register_step3_activity_0", com.obvefen.obvefen101.R.layout.register_step3_activity);
      sKeys.put("layout/search_filters_drawer_0", com.obvefen.obvefen101.R.layout.search_filters_drawer);
      sKeys.put("layout/search_lesson_item_0", com.obvefen.obvefen101.R.layout.search_lesson_item);
      sKeys.put("layout/search_library_fragment_0", com.obvefen.obvefen101.R.layout.search_library_fragment);
      sKeys.put("layout/search_library_toolbar_0", com.obvefen.obvefen101.R.layout.search_library_toolbar);
      sKeys.put("layout/search_see_all_button_0", com.obvefen.obvefen101.R.layout.search_see_all_button);
      sKeys.put("layout/setting_0", com.obvefen.obvefen101.R.layout.setting);
      sKeys.put("layout/slider_item_0", com.obvefen.obvefen101.R.layout.slider_item);
      sKeys.put("layout/top_bar_0", com.obvefen.obvefen101.R.layout.top_bar);
      sKeys.put("layout/upgrade_account_activity_0", com.obvefen.obvefen101.R.layout.upgrade_account_activity);
      sKeys.put("layout/upgrade_account_product_duration_0", com.obvefen.obvefen101.R.layout.upgrade_account_product_duration);
      sKeys.put("layout/upgrade_account_tab_bar_item_0", com.obvefen.obvefen101.R.layout.upgrade_account_tab_bar_item);
      sKeys.put("layout/upgrade_slider_item_0", com.obvefen.obvefen101.R.layout.upgrade_slider_item);
      sKeys.put("layout/vocabulary_list_item_0", com.obvefen.obvefen101.R.layout.vocabulary_list_item);
      sKeys.put("layout/change_password_new_password_dialog_0", com.obvefen.obvefen101.R.layout.change_password_new_password_dialog);
      sKeys.put("layout/change_password_old_password_dialog_0", com.obvefen.obvefen101.R.layout.change_password_old_password_dialog);
      sKeys.put("layout/fragment_dashboard_0", com.obvefen.obvefen101.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_features_panel_0", com.obvefen.obvefen101.R.layout.fragment_features_panel);
      sKeys.put("layout/fragment_library_0", com.obvefen.obvefen101.R.layout.fragment_library);
      sKeys.put("layout/fragment_text_size_0", com.obvefen.obvefen101.R.layout.fragment_text_size);
      sKeys.put("layout/library_docked_tab_bar_0", com.obvefen.obvefen101.R.layout.library_docked_tab_bar);
      // The sw600dp variant of library_docked_tab_bar, resolving to the same id as the line above.
      sKeys.put("layout-sw600dp/library_docked_tab_bar_0", com.obvefen.obvefen101.R.layout.library_docked_tab_bar);
      sKeys.put("layout/library_playlist_item_0", com.obvefen.obvefen101.R.layout.library_playlist_item);
      sKeys.put("layout/library_tab_bar_0", com.obvefen.obvefen101.R.layout.library_tab_bar);
      // The sw600dp variant of library_tab_bar, resolving to the same id as its default.
      sKeys.put("layout-sw600dp/library_tab_bar_0", com.obvefen.obvefen101.R.layout.library_tab_bar);
      sKeys.put("layout/library_top_panel_0", com.obvefen.obvefen101.R.layout.library_top_panel);
      sKeys.put("layout/mt_activity_0", com.obvefen.obvefen101.R.layout.mt_activity);
      sKeys.put("layout/mt_video_tutor_site_message_0", com.obvefen.obvefen101.R.layout.mt_video_tutor_site_message);
      sKeys.put("layout/mt_video_user_message_0", com.obvefen.obvefen101.R.layout.mt_video_user_message);
      sKeys.put("layout/pathway_view_0", com.obvefen.obvefen101.R.layout.pathway_view);
      sKeys.put("layout/pathway_view_editable_0", com.obvefen.obvefen101.R.layout.pathway_view_editable);
      sKeys.put("layout/pre_login_activity_0", com.obvefen.obvefen101.R.layout.pre_login_activity);
      // Last of the 125 entries. A new layout needs its default tag here and one key per qualified
      // variant.
      sKeys.put("layout/upgrade_account_product_page_0", com.obvefen.obvefen101.R.layout.upgrade_account_product_page);
    }
  }
}
