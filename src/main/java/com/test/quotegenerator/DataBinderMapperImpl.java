/*
 * Maps Android layout resource ids and view tags to data-binding classes for 127 layouts, serving
 * the androidx data binding runtime through the overridden DataBinderMapper methods. A call to
 * getDataBinder first turns the R.layout id into a dense internal id from 1 to 127 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of three helper methods by block of 50, and that
 * helper checks the root view's tag string before constructing the matching BindingImpl.
 * getLayoutId runs the reverse path, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * All tables are static and filled once in static initializers; the shown code never writes to
 * them afterwards.
 */
package com.test.quotegenerator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.databinding.ActivityChooseThemeBindingImpl;
import com.test.quotegenerator.databinding.ActivityEditQuoteBindingImpl;
import com.test.quotegenerator.databinding.ActivityFacebookMessengerReplyBindingImpl;
import com.test.quotegenerator.databinding.ActivityFavoritesBindingImpl;
import com.test.quotegenerator.databinding.ActivityGameRegistrationBindingImpl;
import com.test.quotegenerator.databinding.ActivityGameStickersBindingImpl;
import com.test.quotegenerator.databinding.ActivityGifComposerBindingImpl;
import com.test.quotegenerator.databinding.ActivityGifPreviewBindingImpl;
import com.test.quotegenerator.databinding.ActivityGifsListBindingImpl;
import com.test.quotegenerator.databinding.ActivityIncomingMessageBindingImpl;
import com.test.quotegenerator.databinding.ActivityIncomingNotificationBindingImpl;
import com.test.quotegenerator.databinding.ActivityIncomingUserBindingImpl;
import com.test.quotegenerator.databinding.ActivityLoadingScreenBindingImpl;
import com.test.quotegenerator.databinding.ActivityLoginBindingImpl;
import com.test.quotegenerator.databinding.ActivityMainBindingImpl;
import com.test.quotegenerator.databinding.ActivityMoodMenuBindingImpl;
import com.test.quotegenerator.databinding.ActivityMyersBriggsBindingImpl;
import com.test.quotegenerator.databinding.ActivityNotificationsMessagesBindingImpl;
import com.test.quotegenerator.databinding.ActivityPickUserBindingImpl;
import com.test.quotegenerator.databinding.ActivityPicturesRecommendationBindingImpl;
import com.test.quotegenerator.databinding.ActivityPopularContentBindingImpl;
import com.test.quotegenerator.databinding.ActivityProfilePictureBindingImpl;
import com.test.quotegenerator.databinding.ActivityQuestionsBindingImpl;
import com.test.quotegenerator.databinding.ActivityQuizBindingImpl;
import com.test.quotegenerator.databinding.ActivityQuizListBindingImpl;
import com.test.quotegenerator.databinding.ActivityRatingBindingImpl;
import com.test.quotegenerator.databinding.ActivityRecipientSettingsBindingImpl;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBindingImpl;
import com.test.quotegenerator.databinding.ActivitySearchBindingImpl;
import com.test.quotegenerator.databinding.ActivitySendLoveStickerBindingImpl;
import com.test.quotegenerator.databinding.ActivitySendMessagePreviewBindingImpl;
import com.test.quotegenerator.databinding.ActivitySettingsBindingImpl;
import com.test.quotegenerator.databinding.ActivityStickerPalsFilterBindingImpl;
import com.test.quotegenerator.databinding.ActivityStickersChooseUnlockBindingImpl;
import com.test.quotegenerator.databinding.ActivityStickersGamePlayBindingImpl;
import com.test.quotegenerator.databinding.ActivityStickersImagesBindingImpl;
import com.test.quotegenerator.databinding.ActivityStickersMainBindingImpl;
import com.test.quotegenerator.databinding.ActivityStickersMostPopularBindingImpl;
import com.test.quotegenerator.databinding.ActivitySuggestTextBindingImpl;
import com.test.quotegenerator.databinding.ActivityTextRecommendationBindingImpl;
import com.test.quotegenerator.databinding.ActivityThankYouBindingImpl;
import com.test.quotegenerator.databinding.ActivityTranslationBindingImpl;
import com.test.quotegenerator.databinding.ActivityTutorialBindingImpl;
import com.test.quotegenerator.databinding.ActivityUnlockUserProfileBindingImpl;
import com.test.quotegenerator.databinding.ActivityWelcomeScreenBindingImpl;
import com.test.quotegenerator.databinding.DialogDeveloperModeBindingImpl;
import com.test.quotegenerator.databinding.DialogFacebookLoginBindingImpl;
import com.test.quotegenerator.databinding.DialogGameEndBindingImpl;
import com.test.quotegenerator.databinding.DialogGenderChooseBindingImpl;
import com.test.quotegenerator.databinding.DialogHelpUsBindingImpl;
import com.test.quotegenerator.databinding.DialogNotImplementedBindingImpl;
import com.test.quotegenerator.databinding.DialogNotificationSettingsBindingImpl;
import com.test.quotegenerator.databinding.DialogPrintAndSendBindingImpl;
import com.test.quotegenerator.databinding.DialogSendChooserBindingImpl;
import com.test.quotegenerator.databinding.DialogShareSettingsBindingImpl;
import com.test.quotegenerator.databinding.DialogStickersDonationBindingImpl;
import com.test.quotegenerator.databinding.DialogTextListBindingImpl;
import com.test.quotegenerator.databinding.DialogThankYouRateUsBindingImpl;
import com.test.quotegenerator.databinding.FragmentAskHuggyBindingImpl;
import com.test.quotegenerator.databinding.FragmentDailySugestionsSwipeBindingImpl;
import com.test.quotegenerator.databinding.FragmentDonationBindingImpl;
import com.test.quotegenerator.databinding.FragmentGifAnimationBindingImpl;
import com.test.quotegenerator.databinding.FragmentPictureBindingImpl;
import com.test.quotegenerator.databinding.FragmentPictureEndBindingImpl;
import com.test.quotegenerator.databinding.FragmentProfileInfoBindingImpl;
import com.test.quotegenerator.databinding.FragmentProfilePhotoBindingImpl;
import com.test.quotegenerator.databinding.FragmentPromoBindingImpl;
import com.test.quotegenerator.databinding.FragmentQuestionBindingImpl;
import com.test.quotegenerator.databinding.FragmentQuizAnswerPageBindingImpl;
import com.test.quotegenerator.databinding.FragmentQuoteBindingImpl;
import com.test.quotegenerator.databinding.FragmentQuoteEndBindingImpl;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBindingImpl;
import com.test.quotegenerator.databinding.FragmentSideMenuBindingImpl;
import com.test.quotegenerator.databinding.FragmentSlidingMenuBindingImpl;
import com.test.quotegenerator.databinding.FragmentStickerPalsBindingImpl;
import com.test.quotegenerator.databinding.FragmentSuggestionsSettingsBindingImpl;
import com.test.quotegenerator.databinding.FragmentTranslationCustomLanguageBindingImpl;
import com.test.quotegenerator.databinding.FragmentTranslationPreviewBindingImpl;
import com.test.quotegenerator.databinding.FragmentTutorialPageBindingImpl;
import com.test.quotegenerator.databinding.FragmentUserPageBindingImpl;
import com.test.quotegenerator.databinding.ItemAnimatedGifPreviewBindingImpl;
import com.test.quotegenerator.databinding.ItemBonusContentBindingImpl;
import com.test.quotegenerator.databinding.ItemBotCommandsBindingImpl;
import com.test.quotegenerator.databinding.ItemBotGifMessageBindingImpl;
import com.test.quotegenerator.databinding.ItemBotLinkBindingImpl;
import com.test.quotegenerator.databinding.ItemBotTypingBindingImpl;
import com.test.quotegenerator.databinding.ItemCommandCardImageTextViewBindingImpl;
import com.test.quotegenerator.databinding.ItemCommandCardImageViewBindingImpl;
import com.test.quotegenerator.databinding.ItemCommandCardTextViewBindingImpl;
import com.test.quotegenerator.databinding.ItemCommandCardViewBindingImpl;
import com.test.quotegenerator.databinding.ItemCommandViewBindingImpl;
import com.test.quotegenerator.databinding.ItemDailySuggestionBindingImpl;
import com.test.quotegenerator.databinding.ItemFacebookUserBindingImpl;
import com.test.quotegenerator.databinding.ItemFillProfileBindingImpl;
import com.test.quotegenerator.databinding.ItemFilterQuestionBindingImpl;
import com.test.quotegenerator.databinding.ItemFramePreviewBindingImpl;
import com.test.quotegenerator.databinding.ItemGifBindingImpl;
import com.test.quotegenerator.databinding.ItemGifPreviewBindingImpl;
import com.test.quotegenerator.databinding.ItemGifSimpleBindingImpl;
import com.test.quotegenerator.databinding.ItemGuessImageBindingImpl;
import com.test.quotegenerator.databinding.ItemImageSimpleBindingImpl;
import com.test.quotegenerator.databinding.ItemIntentionBindingImpl;
import com.test.quotegenerator.databinding.ItemIntentionGridBindingImpl;
import com.test.quotegenerator.databinding.ItemMoodMenuBindingImpl;
import com.test.quotegenerator.databinding.ItemNotificationBindingImpl;
import com.test.quotegenerator.databinding.ItemOpponentMessageBindingImpl;
import com.test.quotegenerator.databinding.ItemPictureBindingImpl;
import com.test.quotegenerator.databinding.ItemPictureRecommendationBindingImpl;
import com.test.quotegenerator.databinding.ItemProfileQuestionBindingImpl;
import com.test.quotegenerator.databinding.ItemProfileSettingBindingImpl;
import com.test.quotegenerator.databinding.ItemQuizSelectableBindingImpl;
import com.test.quotegenerator.databinding.ItemQuoteBindingImpl;
import com.test.quotegenerator.databinding.ItemQuoteRecommendationBindingImpl;
import com.test.quotegenerator.databinding.ItemRecipientBindingImpl;
import com.test.quotegenerator.databinding.ItemRecipientSelectableBindingImpl;
import com.test.quotegenerator.databinding.ItemSelfMessageBindingImpl;
import com.test.quotegenerator.databinding.ItemSideMenuIntentionBindingImpl;
import com.test.quotegenerator.databinding.ItemSideMenuPromotionBindingImpl;
import com.test.quotegenerator.databinding.ItemSimpleQuizBindingImpl;
import com.test.quotegenerator.databinding.ItemSoundCardBindingImpl;
import com.test.quotegenerator.databinding.ItemStickerImageBindingImpl;
import com.test.quotegenerator.databinding.ItemStickerPalsFillProfileBindingImpl;
import com.test.quotegenerator.databinding.ItemSwitchIntentionBindingImpl;
import com.test.quotegenerator.databinding.ItemUserGridBindingImpl;
import com.test.quotegenerator.databinding.ViewSlidingMenuTutorialBindingImpl;
import com.test.quotegenerator.databinding.ViewStickersSlidingMenuTutorialBindingImpl;
import com.test.quotegenerator.databinding.ViewTutorialLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so every instance answers identically from the static tables. Three
 * tables must stay in step: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP from R.layout id to
 * constant, and InnerLayoutIdLookup from tag string to R.layout id. Adding a layout means adding a
 * constant, a put in each static block and a case in the helper whose block of 50 contains the new
 * value. If any of these is missing, the lookup gives 0 or the helper gives null, and
 * getDataBinder then returns null for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 127 and start at 1 because SparseIntArray.get returns 0 for
   * an absent key, so getDataBinder can read 0 as an unknown layout. The value, not the
   * declaration order, decides the helper: (1 - 1) / 50 = 0 sends this layout to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCHOOSETHEME = 1;

  /**
   * Value 2 also lands in block (2 - 1) / 50 = 0; consecutive values keep each block's cases
   * together in one helper.
   */
  private static final int LAYOUT_ACTIVITYEDITQUOTE = 2;

  private static final int LAYOUT_ACTIVITYFACEBOOKMESSENGERREPLY = 3;

  private static final int LAYOUT_ACTIVITYFAVORITES = 4;

  private static final int LAYOUT_ACTIVITYGAMEREGISTRATION = 5;

  private static final int LAYOUT_ACTIVITYGAMESTICKERS = 6;

  private static final int LAYOUT_ACTIVITYGIFCOMPOSER = 7;

  private static final int LAYOUT_ACTIVITYGIFPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYGIFSLIST = 9;

  private static final int LAYOUT_ACTIVITYINCOMINGMESSAGE = 10;

  private static final int LAYOUT_ACTIVITYINCOMINGNOTIFICATION = 11;

  private static final int LAYOUT_ACTIVITYINCOMINGUSER = 12;

  private static final int LAYOUT_ACTIVITYLOADINGSCREEN = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  /**
   * (15 - 1) / 50 = 0, so activity_main is served by internalGetViewDataBinding0, whose case for
   * it expects the tag layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMOODMENU = 16;

  private static final int LAYOUT_ACTIVITYMYERSBRIGGS = 17;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSMESSAGES = 18;

  private static final int LAYOUT_ACTIVITYPICKUSER = 19;

  private static final int LAYOUT_ACTIVITYPICTURESRECOMMENDATION = 20;

  private static final int LAYOUT_ACTIVITYPOPULARCONTENT = 21;

  private static final int LAYOUT_ACTIVITYPROFILEPICTURE = 22;

  private static final int LAYOUT_ACTIVITYQUESTIONS = 23;

  private static final int LAYOUT_ACTIVITYQUIZ = 24;

  private static final int LAYOUT_ACTIVITYQUIZLIST = 25;

  private static final int LAYOUT_ACTIVITYRATING = 26;

  private static final int LAYOUT_ACTIVITYRECIPIENTSETTINGS = 27;

  /**
   * Value 28, activity_recycler_view; the similarly named fragment_recycler_view has its own
   * constant, 72, and its own BindingImpl, so the lookup never mixes the two.
   */
  private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 28;

  private static final int LAYOUT_ACTIVITYSEARCH = 29;

  private static final int LAYOUT_ACTIVITYSENDLOVESTICKER = 30;

  private static final int LAYOUT_ACTIVITYSENDMESSAGEPREVIEW = 31;

  private static final int LAYOUT_ACTIVITYSETTINGS = 32;

  private static final int LAYOUT_ACTIVITYSTICKERPALSFILTER = 33;

  private static final int LAYOUT_ACTIVITYSTICKERSCHOOSEUNLOCK = 34;

  private static final int LAYOUT_ACTIVITYSTICKERSGAMEPLAY = 35;

  private static final int LAYOUT_ACTIVITYSTICKERSIMAGES = 36;

  /**
   * Value 37, in block 0 like every activity constant, since the largest activity value, 45, still
   * gives (45 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYSTICKERSMAIN = 37;

  private static final int LAYOUT_ACTIVITYSTICKERSMOSTPOPULAR = 38;

  private static final int LAYOUT_ACTIVITYSUGGESTTEXT = 39;

  private static final int LAYOUT_ACTIVITYTEXTRECOMMENDATION = 40;

  private static final int LAYOUT_ACTIVITYTHANKYOU = 41;

  private static final int LAYOUT_ACTIVITYTRANSLATION = 42;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 43;

  private static final int LAYOUT_ACTIVITYUNLOCKUSERPROFILE = 44;

  /**
   * 45 is the last activity layout; the activity, dialog, fragment, item and view families follow
   * one another without gaps, so each value from 1 to 127 is used exactly once.
   */
  private static final int LAYOUT_ACTIVITYWELCOMESCREEN = 45;

  /**
   * Dialog layouts start at 46, and the first five of them, up to 50, still fall in block (46 - 1)
   * / 50 = 0, which is why internalGetViewDataBinding0 ends with dialog cases.
   */
  private static final int LAYOUT_DIALOGDEVELOPERMODE = 46;

  private static final int LAYOUT_DIALOGFACEBOOKLOGIN = 47;

  private static final int LAYOUT_DIALOGGAMEEND = 48;

  private static final int LAYOUT_DIALOGGENDERCHOOSE = 49;

  /**
   * 50 is the upper edge of the first block: (50 - 1) / 50 = 0. The next value, 51, gives 50 / 50
   * = 1, so the cut between the first two helpers falls right after this layout.
   */
  private static final int LAYOUT_DIALOGHELPUS = 50;

  /**
   * Declared before LAYOUT_DIALOGNOTIMPLEMENTED but numbered 52, one above it; the values follow
   * the order of the put calls in the static block, where dialog_not_implemented comes first. Both
   * 51 and 52 fall in block (52 - 1) / 50 = 1, so both cases sit in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGNOTIFICATIONSETTINGS = 52;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so this is the first case label of
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGNOTIMPLEMENTED = 51;

  private static final int LAYOUT_DIALOGPRINTANDSEND = 53;

  private static final int LAYOUT_DIALOGSENDCHOOSER = 54;

  private static final int LAYOUT_DIALOGSHARESETTINGS = 55;

  private static final int LAYOUT_DIALOGSTICKERSDONATION = 56;

  private static final int LAYOUT_DIALOGTEXTLIST = 57;

  private static final int LAYOUT_DIALOGTHANKYOURATEUS = 58;

  /**
   * 59 begins the fragment layouts, which run through 80 and sit entirely in block 1, because (59
   * - 1) / 50 and (80 - 1) / 50 both equal 1.
   */
  private static final int LAYOUT_FRAGMENTASKHUGGY = 59;

  private static final int LAYOUT_FRAGMENTDAILYSUGESTIONSSWIPE = 60;

  private static final int LAYOUT_FRAGMENTDONATION = 61;

  private static final int LAYOUT_FRAGMENTGIFANIMATION = 62;

  private static final int LAYOUT_FRAGMENTPICTURE = 63;

  private static final int LAYOUT_FRAGMENTPICTUREEND = 64;

  private static final int LAYOUT_FRAGMENTPROFILEINFO = 65;

  private static final int LAYOUT_FRAGMENTPROFILEPHOTO = 66;

  private static final int LAYOUT_FRAGMENTPROMO = 67;

  private static final int LAYOUT_FRAGMENTQUESTION = 68;

  private static final int LAYOUT_FRAGMENTQUIZANSWERPAGE = 69;

  private static final int LAYOUT_FRAGMENTQUOTE = 70;

  /**
   * Value 71: (71 - 1) / 50 = 1, so fragment_quote_end is matched in internalGetViewDataBinding1
   * next to fragment_quote, value 70.
   */
  private static final int LAYOUT_FRAGMENTQUOTEEND = 71;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 72;

  private static final int LAYOUT_FRAGMENTSIDEMENU = 73;

  private static final int LAYOUT_FRAGMENTSLIDINGMENU = 74;

  private static final int LAYOUT_FRAGMENTSTICKERPALS = 75;

  private static final int LAYOUT_FRAGMENTSUGGESTIONSSETTINGS = 76;

  private static final int LAYOUT_FRAGMENTTRANSLATIONCUSTOMLANGUAGE = 77;

  private static final int LAYOUT_FRAGMENTTRANSLATIONPREVIEW = 78;

  private static final int LAYOUT_FRAGMENTTUTORIALPAGE = 79;

  private static final int LAYOUT_FRAGMENTUSERPAGE = 80;

  /**
   * Item layouts start at 81 and span two blocks: 81 through 100 go to
   * internalGetViewDataBinding1, and 101 onward to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMANIMATEDGIFPREVIEW = 81;

  private static final int LAYOUT_ITEMBONUSCONTENT = 82;

  private static final int LAYOUT_ITEMBOTCOMMANDS = 83;

  private static final int LAYOUT_ITEMBOTGIFMESSAGE = 84;

  private static final int LAYOUT_ITEMBOTLINK = 85;

  private static final int LAYOUT_ITEMBOTTYPING = 86;

  /**
   * 87 opens the item_command_card group, values 87 to 90, all in block 1.
   */
  private static final int LAYOUT_ITEMCOMMANDCARDIMAGETEXTVIEW = 87;

  private static final int LAYOUT_ITEMCOMMANDCARDIMAGEVIEW = 88;

  private static final int LAYOUT_ITEMCOMMANDCARDTEXTVIEW = 89;

  private static final int LAYOUT_ITEMCOMMANDCARDVIEW = 90;

  private static final int LAYOUT_ITEMCOMMANDVIEW = 91;

  private static final int LAYOUT_ITEMDAILYSUGGESTION = 92;

  private static final int LAYOUT_ITEMFACEBOOKUSER = 93;

  private static final int LAYOUT_ITEMFILLPROFILE = 94;

  private static final int LAYOUT_ITEMFILTERQUESTION = 95;

  private static final int LAYOUT_ITEMFRAMEPREVIEW = 96;

  private static final int LAYOUT_ITEMGIF = 97;

  private static final int LAYOUT_ITEMGIFPREVIEW = 98;

  private static final int LAYOUT_ITEMGIFSIMPLE = 99;

  /**
   * 100 is the last value of block 1, since (100 - 1) / 50 = 1; item_guess_image is therefore the
   * final case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMGUESSIMAGE = 100;

  /**
   * 101 gives (101 - 1) / 50 = 2, the first id routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMIMAGESIMPLE = 101;

  private static final int LAYOUT_ITEMINTENTION = 102;

  private static final int LAYOUT_ITEMINTENTIONGRID = 103;

  private static final int LAYOUT_ITEMMOODMENU = 104;

  private static final int LAYOUT_ITEMNOTIFICATION = 105;

  private static final int LAYOUT_ITEMOPPONENTMESSAGE = 106;

  private static final int LAYOUT_ITEMPICTURE = 107;

  private static final int LAYOUT_ITEMPICTURERECOMMENDATION = 108;

  private static final int LAYOUT_ITEMPROFILEQUESTION = 109;

  private static final int LAYOUT_ITEMPROFILESETTING = 110;

  private static final int LAYOUT_ITEMQUIZSELECTABLE = 111;

  /**
   * Value 112, item_quote: (112 - 1) / 50 = 2, while the related fragment_quote, value 70, is in
   * block 1; related layouts can sit in different helpers.
   */
  private static final int LAYOUT_ITEMQUOTE = 112;

  private static final int LAYOUT_ITEMQUOTERECOMMENDATION = 113;

  private static final int LAYOUT_ITEMRECIPIENT = 114;

  private static final int LAYOUT_ITEMRECIPIENTSELECTABLE = 115;

  private static final int LAYOUT_ITEMSELFMESSAGE = 116;

  private static final int LAYOUT_ITEMSIDEMENUINTENTION = 117;

  private static final int LAYOUT_ITEMSIDEMENUPROMOTION = 118;

  private static final int LAYOUT_ITEMSIMPLEQUIZ = 119;

  private static final int LAYOUT_ITEMSOUNDCARD = 120;

  private static final int LAYOUT_ITEMSTICKERIMAGE = 121;

  private static final int LAYOUT_ITEMSTICKERPALSFILLPROFILE = 122;

  private static final int LAYOUT_ITEMSWITCHINTENTION = 123;

  /**
   * 124 is the last item layout; the three view layouts that follow keep block 2 unbroken up to
   * 127.
   */
  private static final int LAYOUT_ITEMUSERGRID = 124;

  private static final int LAYOUT_VIEWSLIDINGMENUTUTORIAL = 125;

  private static final int LAYOUT_VIEWSTICKERSSLIDINGMENUTUTORIAL = 126;

  /**
   * 127 is the highest internal id and equals the capacity hints given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. (127 - 1) / 50 = 2; a value of 151
   * would give (151 - 1) / 50 = 3, which has no case in the getDataBinder switch and would end in
   * a null binding.
   */
  private static final int LAYOUT_VIEWTUTORIALLAYOUT = 127;

  /**
   * Translates an R.layout resource id into the dense internal id above. The capacity hint 127
   * equals the number of entries put in the static block. A missing key reads back as 0, which
   * getDataBinder treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(127);

  static {
    // Each put pairs one R.layout id with one internal id. SparseIntArray.put replaces an existing
    // key, so if two layout names resolved to the same resource id the later put would win without
    // any error. The class initializer runs this block once, before any getDataBinder call can
    // read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_theme, LAYOUT_ACTIVITYCHOOSETHEME);
    // A layout id absent from these puts reads back as 0, and getDataBinder then returns null
    // without inspecting the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_quote, LAYOUT_ACTIVITYEDITQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facebook_messenger_reply, LAYOUT_ACTIVITYFACEBOOKMESSENGERREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorites, LAYOUT_ACTIVITYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_registration, LAYOUT_ACTIVITYGAMEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_stickers, LAYOUT_ACTIVITYGAMESTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_composer, LAYOUT_ACTIVITYGIFCOMPOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_preview, LAYOUT_ACTIVITYGIFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gifs_list, LAYOUT_ACTIVITYGIFSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_message, LAYOUT_ACTIVITYINCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_notification, LAYOUT_ACTIVITYINCOMINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_user, LAYOUT_ACTIVITYINCOMINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading_screen, LAYOUT_ACTIVITYLOADINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main maps to 15; this internal value, not the resource id, decides which helper
    // handles the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mood_menu, LAYOUT_ACTIVITYMOODMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myers_briggs, LAYOUT_ACTIVITYMYERSBRIGGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications_messages, LAYOUT_ACTIVITYNOTIFICATIONSMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_user, LAYOUT_ACTIVITYPICKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pictures_recommendation, LAYOUT_ACTIVITYPICTURESRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popular_content, LAYOUT_ACTIVITYPOPULARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_picture, LAYOUT_ACTIVITYPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions, LAYOUT_ACTIVITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quiz_list, LAYOUT_ACTIVITYQUIZLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipient_settings, LAYOUT_ACTIVITYRECIPIENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view, LAYOUT_ACTIVITYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_love_sticker, LAYOUT_ACTIVITYSENDLOVESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_message_preview, LAYOUT_ACTIVITYSENDMESSAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sticker_pals_filter, LAYOUT_ACTIVITYSTICKERPALSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stickers_choose_unlock, LAYOUT_ACTIVITYSTICKERSCHOOSEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stickers_game_play, LAYOUT_ACTIVITYSTICKERSGAMEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stickers_images, LAYOUT_ACTIVITYSTICKERSIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stickers_main, LAYOUT_ACTIVITYSTICKERSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stickers_most_popular, LAYOUT_ACTIVITYSTICKERSMOSTPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggest_text, LAYOUT_ACTIVITYSUGGESTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_recommendation, LAYOUT_ACTIVITYTEXTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thank_you, LAYOUT_ACTIVITYTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation, LAYOUT_ACTIVITYTRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock_user_profile, LAYOUT_ACTIVITYUNLOCKUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_screen, LAYOUT_ACTIVITYWELCOMESCREEN);
    // From here the values are the dialog layouts, 46 to 58; the constant values rise by one with
    // each put, in the same order as these lines.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_developer_mode, LAYOUT_DIALOGDEVELOPERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_facebook_login, LAYOUT_DIALOGFACEBOOKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_end, LAYOUT_DIALOGGAMEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gender_choose, LAYOUT_DIALOGGENDERCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_us, LAYOUT_DIALOGHELPUS);
    // dialog_not_implemented is put before dialog_notification_settings, matching values 51 and
    // 52, although the constants are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_implemented, LAYOUT_DIALOGNOTIMPLEMENTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_settings, LAYOUT_DIALOGNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_print_and_send, LAYOUT_DIALOGPRINTANDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_chooser, LAYOUT_DIALOGSENDCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_settings, LAYOUT_DIALOGSHARESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stickers_donation, LAYOUT_DIALOGSTICKERSDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_list, LAYOUT_DIALOGTEXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_thank_you_rate_us, LAYOUT_DIALOGTHANKYOURATEUS);
    // Fragment layouts, values 59 to 80, all resolved through internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_huggy, LAYOUT_FRAGMENTASKHUGGY);
    // The resource name fragment_daily_sugestions_swipe must match exactly here, in its tag string
    // layout/fragment_daily_sugestions_swipe_0 and in the InnerLayoutIdLookup key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_sugestions_swipe, LAYOUT_FRAGMENTDAILYSUGESTIONSSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_donation, LAYOUT_FRAGMENTDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gif_animation, LAYOUT_FRAGMENTGIFANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_end, LAYOUT_FRAGMENTPICTUREEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_info, LAYOUT_FRAGMENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_photo, LAYOUT_FRAGMENTPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promo, LAYOUT_FRAGMENTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_answer_page, LAYOUT_FRAGMENTQUIZANSWERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quote, LAYOUT_FRAGMENTQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quote_end, LAYOUT_FRAGMENTQUOTEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_side_menu, LAYOUT_FRAGMENTSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sliding_menu, LAYOUT_FRAGMENTSLIDINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_pals, LAYOUT_FRAGMENTSTICKERPALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestions_settings, LAYOUT_FRAGMENTSUGGESTIONSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translation_custom_language, LAYOUT_FRAGMENTTRANSLATIONCUSTOMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translation_preview, LAYOUT_FRAGMENTTRANSLATIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_page, LAYOUT_FRAGMENTTUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_page, LAYOUT_FRAGMENTUSERPAGE);
    // Item layouts, values 81 to 124, followed by the three view layouts, 125 to 127.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_animated_gif_preview, LAYOUT_ITEMANIMATEDGIFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bonus_content, LAYOUT_ITEMBONUSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bot_commands, LAYOUT_ITEMBOTCOMMANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bot_gif_message, LAYOUT_ITEMBOTGIFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bot_link, LAYOUT_ITEMBOTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bot_typing, LAYOUT_ITEMBOTTYPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_command_card_image_text_view, LAYOUT_ITEMCOMMANDCARDIMAGETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_command_card_image_view, LAYOUT_ITEMCOMMANDCARDIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_command_card_text_view, LAYOUT_ITEMCOMMANDCARDTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_command_card_view, LAYOUT_ITEMCOMMANDCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_command_view, LAYOUT_ITEMCOMMANDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_suggestion, LAYOUT_ITEMDAILYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_facebook_user, LAYOUT_ITEMFACEBOOKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fill_profile, LAYOUT_ITEMFILLPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_question, LAYOUT_ITEMFILTERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_frame_preview, LAYOUT_ITEMFRAMEPREVIEW);
    // item_gif maps to 97, which the division in getDataBinder sends to block (97 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gif, LAYOUT_ITEMGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gif_preview, LAYOUT_ITEMGIFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gif_simple, LAYOUT_ITEMGIFSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guess_image, LAYOUT_ITEMGUESSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_simple, LAYOUT_ITEMIMAGESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intention, LAYOUT_ITEMINTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intention_grid, LAYOUT_ITEMINTENTIONGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mood_menu, LAYOUT_ITEMMOODMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opponent_message, LAYOUT_ITEMOPPONENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_recommendation, LAYOUT_ITEMPICTURERECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_question, LAYOUT_ITEMPROFILEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_setting, LAYOUT_ITEMPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quiz_selectable, LAYOUT_ITEMQUIZSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quote, LAYOUT_ITEMQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quote_recommendation, LAYOUT_ITEMQUOTERECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipient, LAYOUT_ITEMRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipient_selectable, LAYOUT_ITEMRECIPIENTSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_message, LAYOUT_ITEMSELFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_side_menu_intention, LAYOUT_ITEMSIDEMENUINTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_side_menu_promotion, LAYOUT_ITEMSIDEMENUPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_quiz, LAYOUT_ITEMSIMPLEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_card, LAYOUT_ITEMSOUNDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_image, LAYOUT_ITEMSTICKERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_pals_fill_profile, LAYOUT_ITEMSTICKERPALSFILLPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_intention, LAYOUT_ITEMSWITCHINTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_grid, LAYOUT_ITEMUSERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sliding_menu_tutorial, LAYOUT_VIEWSLIDINGMENUTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stickers_sliding_menu_tutorial, LAYOUT_VIEWSTICKERSSLIDINGMENUTUTORIAL);
    // Last entry, value 127; the table now holds 127 keys, one per layout constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tutorial_layout, LAYOUT_VIEWTUTORIALLAYOUT);
  }

  /**
   * Serves internal ids 1 to 50, the first block chosen by getDataBinder. Each case accepts only
   * the exact tag string of its layout and then constructs that layout's BindingImpl from the
   * component and root view; any other tag, including one belonging to a different layout, raises
   * IllegalArgumentException. An id outside this method's cases falls through the switch to the
   * null return.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case labels are compile-time constants, so matching internalId does not depend on the order
    // in which the cases are written.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHOOSETHEME: {
        // The literal is on the left of equals, so a null tag would give false instead of a
        // NullPointerException, although getDataBinder rejects null tags before calling here. The
        // comparison is exact: a tag with another suffix or a different letter case fails.
        if ("layout/activity_choose_theme_0".equals(tag)) {
          return new ActivityChooseThemeBindingImpl(component, view);
        }
        // The message joins the received tag by string concatenation, so a non-string tag appears
        // through its toString; throwing here and the return above are the only two outcomes of
        // this case.
        throw new IllegalArgumentException("The tag for activity_choose_theme is invalid. Received: " + tag);
      }
      // Example: value 2 reaches this case from getDataBinder after (2 - 1) / 50 = 0; a root
      // tagged layout/activity_main_0 fails the equals here and throws rather than binding the
      // wrong class.
      case  LAYOUT_ACTIVITYEDITQUOTE: {
        if ("layout/activity_edit_quote_0".equals(tag)) {
          return new ActivityEditQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEBOOKMESSENGERREPLY: {
        if ("layout/activity_facebook_messenger_reply_0".equals(tag)) {
          return new ActivityFacebookMessengerReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_facebook_messenger_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITES: {
        if ("layout/activity_favorites_0".equals(tag)) {
          return new ActivityFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEREGISTRATION: {
        if ("layout/activity_game_registration_0".equals(tag)) {
          return new ActivityGameRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMESTICKERS: {
        if ("layout/activity_game_stickers_0".equals(tag)) {
          return new ActivityGameStickersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_stickers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFCOMPOSER: {
        if ("layout/activity_gif_composer_0".equals(tag)) {
          return new ActivityGifComposerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gif_composer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFPREVIEW: {
        if ("layout/activity_gif_preview_0".equals(tag)) {
          return new ActivityGifPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gif_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFSLIST: {
        if ("layout/activity_gifs_list_0".equals(tag)) {
          return new ActivityGifsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gifs_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMINGMESSAGE: {
        if ("layout/activity_incoming_message_0".equals(tag)) {
          return new ActivityIncomingMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incoming_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMINGNOTIFICATION: {
        if ("layout/activity_incoming_notification_0".equals(tag)) {
          return new ActivityIncomingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incoming_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMINGUSER: {
        if ("layout/activity_incoming_user_0".equals(tag)) {
          return new ActivityIncomingUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incoming_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADINGSCREEN: {
        if ("layout/activity_loading_screen_0".equals(tag)) {
          return new ActivityLoadingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Example: for activity_main getDataBinder finds internal id 15, computes (15 - 1) / 50 = 0
      // and calls this method; this branch returns an ActivityMainBindingImpl only if the root
      // view's tag equals layout/activity_main_0.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOODMENU: {
        if ("layout/activity_mood_menu_0".equals(tag)) {
          return new ActivityMoodMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mood_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYERSBRIGGS: {
        if ("layout/activity_myers_briggs_0".equals(tag)) {
          return new ActivityMyersBriggsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myers_briggs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSMESSAGES: {
        if ("layout/activity_notifications_messages_0".equals(tag)) {
          return new ActivityNotificationsMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKUSER: {
        if ("layout/activity_pick_user_0".equals(tag)) {
          return new ActivityPickUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pick_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTURESRECOMMENDATION: {
        if ("layout/activity_pictures_recommendation_0".equals(tag)) {
          return new ActivityPicturesRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pictures_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOPULARCONTENT: {
        if ("layout/activity_popular_content_0".equals(tag)) {
          return new ActivityPopularContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popular_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEPICTURE: {
        if ("layout/activity_profile_picture_0".equals(tag)) {
          return new ActivityProfilePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONS: {
        if ("layout/activity_questions_0".equals(tag)) {
          return new ActivityQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZ: {
        if ("layout/activity_quiz_0".equals(tag)) {
          return new ActivityQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZLIST: {
        if ("layout/activity_quiz_list_0".equals(tag)) {
          return new ActivityQuizListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATING: {
        if ("layout/activity_rating_0".equals(tag)) {
          return new ActivityRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECIPIENTSETTINGS: {
        if ("layout/activity_recipient_settings_0".equals(tag)) {
          return new ActivityRecipientSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recipient_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLERVIEW: {
        if ("layout/activity_recycler_view_0".equals(tag)) {
          return new ActivityRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
      }
      // activity_search, value 29; as in every case, a wrong tag throws instead of falling through
      // to the next case, so a view is never bound with another layout's class.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDLOVESTICKER: {
        if ("layout/activity_send_love_sticker_0".equals(tag)) {
          return new ActivitySendLoveStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_love_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDMESSAGEPREVIEW: {
        if ("layout/activity_send_message_preview_0".equals(tag)) {
          return new ActivitySendMessagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_message_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTICKERPALSFILTER: {
        if ("layout/activity_sticker_pals_filter_0".equals(tag)) {
          return new ActivityStickerPalsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sticker_pals_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTICKERSCHOOSEUNLOCK: {
        if ("layout/activity_stickers_choose_unlock_0".equals(tag)) {
          return new ActivityStickersChooseUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stickers_choose_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTICKERSGAMEPLAY: {
        if ("layout/activity_stickers_game_play_0".equals(tag)) {
          return new ActivityStickersGamePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stickers_game_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTICKERSIMAGES: {
        if ("layout/activity_stickers_images_0".equals(tag)) {
          return new ActivityStickersImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stickers_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTICKERSMAIN: {
        if ("layout/activity_stickers_main_0".equals(tag)) {
          return new ActivityStickersMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stickers_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTICKERSMOSTPOPULAR: {
        if ("layout/activity_stickers_most_popular_0".equals(tag)) {
          return new ActivityStickersMostPopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stickers_most_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUGGESTTEXT: {
        if ("layout/activity_suggest_text_0".equals(tag)) {
          return new ActivitySuggestTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggest_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTRECOMMENDATION: {
        if ("layout/activity_text_recommendation_0".equals(tag)) {
          return new ActivityTextRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHANKYOU: {
        if ("layout/activity_thank_you_0".equals(tag)) {
          return new ActivityThankYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_thank_you is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSLATION: {
        if ("layout/activity_translation_0".equals(tag)) {
          return new ActivityTranslationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_translation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNLOCKUSERPROFILE: {
        if ("layout/activity_unlock_user_profile_0".equals(tag)) {
          return new ActivityUnlockUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlock_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOMESCREEN: {
        if ("layout/activity_welcome_screen_0".equals(tag)) {
          return new ActivityWelcomeScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_screen is invalid. Received: " + tag);
      }
      // Dialog cases 46 to 50 live in this first helper, while the other dialogs, 51 to 58, are in
      // internalGetViewDataBinding1; a case moved between helpers without changing its number
      // would be routed to a helper that lacks it and return null.
      case  LAYOUT_DIALOGDEVELOPERMODE: {
        if ("layout/dialog_developer_mode_0".equals(tag)) {
          return new DialogDeveloperModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_developer_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACEBOOKLOGIN: {
        if ("layout/dialog_facebook_login_0".equals(tag)) {
          return new DialogFacebookLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_facebook_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMEEND: {
        if ("layout/dialog_game_end_0".equals(tag)) {
          return new DialogGameEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_end is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENDERCHOOSE: {
        if ("layout/dialog_gender_choose_0".equals(tag)) {
          return new DialogGenderChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_choose is invalid. Received: " + tag);
      }
      // Last case of the block, value 50. Each id from 1 to 50 has a case in this switch, so the
      // null return below is reached only for an id from another block.
      case  LAYOUT_DIALOGHELPUS: {
        if ("layout/dialog_help_us_0".equals(tag)) {
          return new DialogHelpUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_help_us is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here; getDataBinder passes this null straight back
    // to its caller.
    return null;
  }

  /**
   * Serves internal ids 51 to 100 with the same pattern as the first helper: an exact tag match
   * constructs the binding, any other tag throws IllegalArgumentException, and an id not listed
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the block, value 51, chosen by (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_DIALOGNOTIMPLEMENTED: {
        if ("layout/dialog_not_implemented_0".equals(tag)) {
          return new DialogNotImplementedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_implemented is invalid. Received: " + tag);
      }
      // Value 52; it is listed after 51 here, matching the put order, though switch matching does
      // not depend on case order.
      case  LAYOUT_DIALOGNOTIFICATIONSETTINGS: {
        if ("layout/dialog_notification_settings_0".equals(tag)) {
          return new DialogNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRINTANDSEND: {
        if ("layout/dialog_print_and_send_0".equals(tag)) {
          return new DialogPrintAndSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_and_send is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDCHOOSER: {
        if ("layout/dialog_send_chooser_0".equals(tag)) {
          return new DialogSendChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARESETTINGS: {
        if ("layout/dialog_share_settings_0".equals(tag)) {
          return new DialogShareSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTICKERSDONATION: {
        if ("layout/dialog_stickers_donation_0".equals(tag)) {
          return new DialogStickersDonationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stickers_donation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEXTLIST: {
        if ("layout/dialog_text_list_0".equals(tag)) {
          return new DialogTextListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTHANKYOURATEUS: {
        if ("layout/dialog_thank_you_rate_us_0".equals(tag)) {
          return new DialogThankYouRateUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_thank_you_rate_us is invalid. Received: " + tag);
      }
      // fragment_ask_huggy, value 59, opens the run of fragment layouts that fills the middle of
      // this block.
      case  LAYOUT_FRAGMENTASKHUGGY: {
        if ("layout/fragment_ask_huggy_0".equals(tag)) {
          return new FragmentAskHuggyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_huggy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYSUGESTIONSSWIPE: {
        if ("layout/fragment_daily_sugestions_swipe_0".equals(tag)) {
          return new FragmentDailySugestionsSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_sugestions_swipe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDONATION: {
        if ("layout/fragment_donation_0".equals(tag)) {
          return new FragmentDonationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFANIMATION: {
        if ("layout/fragment_gif_animation_0".equals(tag)) {
          return new FragmentGifAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gif_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTURE: {
        if ("layout/fragment_picture_0".equals(tag)) {
          return new FragmentPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTUREEND: {
        if ("layout/fragment_picture_end_0".equals(tag)) {
          return new FragmentPictureEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_end is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEINFO: {
        if ("layout/fragment_profile_info_0".equals(tag)) {
          return new FragmentProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPHOTO: {
        if ("layout/fragment_profile_photo_0".equals(tag)) {
          return new FragmentProfilePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMO: {
        if ("layout/fragment_promo_0".equals(tag)) {
          return new FragmentPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTION: {
        if ("layout/fragment_question_0".equals(tag)) {
          return new FragmentQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZANSWERPAGE: {
        if ("layout/fragment_quiz_answer_page_0".equals(tag)) {
          return new FragmentQuizAnswerPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_answer_page is invalid. Received: " + tag);
      }
      // fragment_quote, value 70; its tag differs from item_quote's, value 112 in the third
      // helper, only in the prefix, and the exact equals keeps the two apart.
      case  LAYOUT_FRAGMENTQUOTE: {
        if ("layout/fragment_quote_0".equals(tag)) {
          return new FragmentQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUOTEEND: {
        if ("layout/fragment_quote_end_0".equals(tag)) {
          return new FragmentQuoteEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quote_end is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recycler_view_0".equals(tag)) {
          return new FragmentRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIDEMENU: {
        if ("layout/fragment_side_menu_0".equals(tag)) {
          return new FragmentSideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_side_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDINGMENU: {
        if ("layout/fragment_sliding_menu_0".equals(tag)) {
          return new FragmentSlidingMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sliding_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERPALS: {
        if ("layout/fragment_sticker_pals_0".equals(tag)) {
          return new FragmentStickerPalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_pals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUGGESTIONSSETTINGS: {
        if ("layout/fragment_suggestions_settings_0".equals(tag)) {
          return new FragmentSuggestionsSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggestions_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSLATIONCUSTOMLANGUAGE: {
        if ("layout/fragment_translation_custom_language_0".equals(tag)) {
          return new FragmentTranslationCustomLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translation_custom_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSLATIONPREVIEW: {
        if ("layout/fragment_translation_preview_0".equals(tag)) {
          return new FragmentTranslationPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translation_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIALPAGE: {
        if ("layout/fragment_tutorial_page_0".equals(tag)) {
          return new FragmentTutorialPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPAGE: {
        if ("layout/fragment_user_page_0".equals(tag)) {
          return new FragmentUserPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_page is invalid. Received: " + tag);
      }
      // item_animated_gif_preview, value 81, is the first item layout; items up to 100 are handled
      // here and the rest in internalGetViewDataBinding2.
      case  LAYOUT_ITEMANIMATEDGIFPREVIEW: {
        if ("layout/item_animated_gif_preview_0".equals(tag)) {
          return new ItemAnimatedGifPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_animated_gif_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBONUSCONTENT: {
        if ("layout/item_bonus_content_0".equals(tag)) {
          return new ItemBonusContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bonus_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTCOMMANDS: {
        if ("layout/item_bot_commands_0".equals(tag)) {
          return new ItemBotCommandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bot_commands is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTGIFMESSAGE: {
        if ("layout/item_bot_gif_message_0".equals(tag)) {
          return new ItemBotGifMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bot_gif_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTLINK: {
        if ("layout/item_bot_link_0".equals(tag)) {
          return new ItemBotLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bot_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTYPING: {
        if ("layout/item_bot_typing_0".equals(tag)) {
          return new ItemBotTypingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bot_typing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMANDCARDIMAGETEXTVIEW: {
        if ("layout/item_command_card_image_text_view_0".equals(tag)) {
          return new ItemCommandCardImageTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_command_card_image_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMANDCARDIMAGEVIEW: {
        if ("layout/item_command_card_image_view_0".equals(tag)) {
          return new ItemCommandCardImageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_command_card_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMANDCARDTEXTVIEW: {
        if ("layout/item_command_card_text_view_0".equals(tag)) {
          return new ItemCommandCardTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_command_card_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMANDCARDVIEW: {
        if ("layout/item_command_card_view_0".equals(tag)) {
          return new ItemCommandCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_command_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMANDVIEW: {
        if ("layout/item_command_view_0".equals(tag)) {
          return new ItemCommandViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_command_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYSUGGESTION: {
        if ("layout/item_daily_suggestion_0".equals(tag)) {
          return new ItemDailySuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACEBOOKUSER: {
        if ("layout/item_facebook_user_0".equals(tag)) {
          return new ItemFacebookUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_facebook_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILLPROFILE: {
        if ("layout/item_fill_profile_0".equals(tag)) {
          return new ItemFillProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fill_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERQUESTION: {
        if ("layout/item_filter_question_0".equals(tag)) {
          return new ItemFilterQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAMEPREVIEW: {
        if ("layout/item_frame_preview_0".equals(tag)) {
          return new ItemFramePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_frame_preview is invalid. Received: " + tag);
      }
      // item_gif, value 97; the tag layout/item_gif_0 does not match item_gif_preview or
      // item_gif_simple because equals compares the whole string, not a prefix.
      case  LAYOUT_ITEMGIF: {
        if ("layout/item_gif_0".equals(tag)) {
          return new ItemGifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFPREVIEW: {
        if ("layout/item_gif_preview_0".equals(tag)) {
          return new ItemGifPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gif_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFSIMPLE: {
        if ("layout/item_gif_simple_0".equals(tag)) {
          return new ItemGifSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gif_simple is invalid. Received: " + tag);
      }
      // Value 100, the last of this block: (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMGUESSIMAGE: {
        if ("layout/item_guess_image_0".equals(tag)) {
          return new ItemGuessImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guess_image is invalid. Received: " + tag);
      }
    }
    // Reached only for ids without a case in this block, such as 50 or 101; getDataBinder never
    // sends those here, since its division assigns them to blocks 0 and 2.
    return null;
  }

  /**
   * Serves internal ids 101 to 127, so its switch holds fewer cases than the other two helpers.
   * Ids from 128 to 150 would also be sent here by the division in getDataBinder, have no case,
   * and end at the null return.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // (101 - 1) / 50 = 2 places item_image_simple, value 101, first in this helper.
      case  LAYOUT_ITEMIMAGESIMPLE: {
        if ("layout/item_image_simple_0".equals(tag)) {
          return new ItemImageSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTENTION: {
        if ("layout/item_intention_0".equals(tag)) {
          return new ItemIntentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intention is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTENTIONGRID: {
        if ("layout/item_intention_grid_0".equals(tag)) {
          return new ItemIntentionGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intention_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOODMENU: {
        if ("layout/item_mood_menu_0".equals(tag)) {
          return new ItemMoodMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mood_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPPONENTMESSAGE: {
        if ("layout/item_opponent_message_0".equals(tag)) {
          return new ItemOpponentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opponent_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTURE: {
        if ("layout/item_picture_0".equals(tag)) {
          return new ItemPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTURERECOMMENDATION: {
        if ("layout/item_picture_recommendation_0".equals(tag)) {
          return new ItemPictureRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEQUESTION: {
        if ("layout/item_profile_question_0".equals(tag)) {
          return new ItemProfileQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESETTING: {
        if ("layout/item_profile_setting_0".equals(tag)) {
          return new ItemProfileSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUIZSELECTABLE: {
        if ("layout/item_quiz_selectable_0".equals(tag)) {
          return new ItemQuizSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quiz_selectable is invalid. Received: " + tag);
      }
      // item_quote, value 112, the counterpart of fragment_quote, which is matched in
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMQUOTE: {
        if ("layout/item_quote_0".equals(tag)) {
          return new ItemQuoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTERECOMMENDATION: {
        if ("layout/item_quote_recommendation_0".equals(tag)) {
          return new ItemQuoteRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPIENT: {
        if ("layout/item_recipient_0".equals(tag)) {
          return new ItemRecipientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPIENTSELECTABLE: {
        if ("layout/item_recipient_selectable_0".equals(tag)) {
          return new ItemRecipientSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipient_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFMESSAGE: {
        if ("layout/item_self_message_0".equals(tag)) {
          return new ItemSelfMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIDEMENUINTENTION: {
        if ("layout/item_side_menu_intention_0".equals(tag)) {
          return new ItemSideMenuIntentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_side_menu_intention is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIDEMENUPROMOTION: {
        if ("layout/item_side_menu_promotion_0".equals(tag)) {
          return new ItemSideMenuPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_side_menu_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEQUIZ: {
        if ("layout/item_simple_quiz_0".equals(tag)) {
          return new ItemSimpleQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUNDCARD: {
        if ("layout/item_sound_card_0".equals(tag)) {
          return new ItemSoundCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sound_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERIMAGE: {
        if ("layout/item_sticker_image_0".equals(tag)) {
          return new ItemStickerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERPALSFILLPROFILE: {
        if ("layout/item_sticker_pals_fill_profile_0".equals(tag)) {
          return new ItemStickerPalsFillProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_pals_fill_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCHINTENTION: {
        if ("layout/item_switch_intention_0".equals(tag)) {
          return new ItemSwitchIntentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_intention is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERGRID: {
        if ("layout/item_user_grid_0".equals(tag)) {
          return new ItemUserGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_grid is invalid. Received: " + tag);
      }
      // The view_ layouts, values 125 to 127, close the table.
      case  LAYOUT_VIEWSLIDINGMENUTUTORIAL: {
        if ("layout/view_sliding_menu_tutorial_0".equals(tag)) {
          return new ViewSlidingMenuTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sliding_menu_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTICKERSSLIDINGMENUTUTORIAL: {
        if ("layout/view_stickers_sliding_menu_tutorial_0".equals(tag)) {
          return new ViewStickersSlidingMenuTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_stickers_sliding_menu_tutorial is invalid. Received: " + tag);
      }
      // Highest internal id, 127: (127 - 1) / 50 = 2.
      case  LAYOUT_VIEWTUTORIALLAYOUT: {
        if ("layout/view_tutorial_layout_0".equals(tag)) {
          return new ViewTutorialLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tutorial_layout is invalid. Received: " + tag);
      }
    }
    // An id routed here without a matching case ends as a null binding, the same result as an
    // unknown layout.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The path is: R.layout id to internal id,
   * reject an untagged root, choose the helper by block, and let the helper check the tag and
   * construct the binding. It returns null when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP,
   * and throws when a known layout's root has a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id not put in the static block,
    // or 0 itself, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this mapper; 0 skips everything and ends at the null return
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // Read only after the layout is known, so views of layouts this mapper does not handle need
      // no tag. A null view reaching this line throws NullPointerException from the call.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 across the helper methods
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 to 50; for example id 15 gives 14 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers 51 to 100; for example id 59 gives 58 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers 101 to 127; id 127 gives 126 / 50 = 2. Integer division truncates, and
        // since ids here are positive, no negative block can occur.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout or a block number without a case; a null from a helper returns
    // through the case above instead.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null for a null or empty array and
   * for an unknown layout; for a known layout it requires the first root to carry a tag. No branch
   * here constructs a binding, so each call ends in null or in the tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; 0 means the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the tags of views[1] onward are not read, and a null
      // views[0] throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a known layout's tag check passes, since this method builds no binding
    // for any layout.
    return null;
  }

  /**
   * Reverse lookup: turns a tag string such as layout/item_gif_0 into the R.layout id for item_gif
   * through InnerLayoutIdLookup, returning 0 when the tag is not known. The first access to sKeys
   * here triggers that holder class's static initializer.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly without touching InnerLayoutIdLookup, so that call does not
    // initialize the holder class.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers; an unknown tag gives null, and the ternary returns 0 before
    // unboxing, which would otherwise throw NullPointerException. 0 is the same not-found value
    // that INTERNAL_LAYOUT_ID_LOOKUP yields, so a 0 from here leads getDataBinder to return null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0, 1 and 2 map to the strings in InnerBrLookup, and any other id,
   * including negative ones, returns null because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup.sKeys runs that class's static block, so the table is
    // built on the first call here rather than when this mapper's class is loaded.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers this one depends on: a list with a single entry, a new androidx
   * baseAdapters mapper created on every call. The capacity argument 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one and could not be
    // imported alongside it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id table. As a nested static class it is initialized on first use of
   * sKeys, and the JVM runs its static block once under the class-initialization lock, so
   * concurrent first calls all see the complete table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity hint 4 with three keys put below; a SparseArray grows as needed, so the hint
     * affects only the initial allocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is named _all; ids 1 and 2 name the two binding variables below. A new variable needs
      // its own put here before convertBrIdToString can name it.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "quizQuestionViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map, built on the first getLayoutId call with a non-null tag. Its
   * keys are the tag strings that the three helper methods compare against, and its values are
   * R.layout ids, which INTERNAL_LAYOUT_ID_LOOKUP turns into internal ids; a tag added in one
   * place but not the other makes getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 127 entries go into a HashMap created with initial capacity 127; with the default load
     * factor of 0.75 its threshold is 96, so the map resizes once while filling, which does not
     * change any lookup result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(127);

    static {
      // Each key has the form layout/<layout name>_0, the same literal that the matching case in a
      // helper method requires, so a tag found here is one the helper will accept for the same
      // layout.
      sKeys.put("layout/activity_choose_theme_0", com.test.quotegenerator.R.layout.activity_choose_theme);
      sKeys.put("layout/activity_edit_quote_0", com.test.quotegenerator.R.layout.activity_edit_quote);
      sKeys.put("layout/activity_facebook_messenger_reply_0", com.test.quotegenerator.R.layout.activity_facebook_messenger_reply);
      sKeys.put("layout/activity_favorites_0", com.test.quotegenerator.R.layout.activity_favorites);
      sKeys.put("layout/activity_game_registration_0", com.test.quotegenerator.R.layout.activity_game_registration);
      sKeys.put("layout/activity_game_stickers_0", com.test.quotegenerator.R.layout.activity_game_stickers);
      sKeys.put("layout/activity_gif_composer_0", com.test.quotegenerator.R.layout.activity_gif_composer);
      sKeys.put("layout/activity_gif_preview_0", com.test.quotegenerator.R.layout.activity_gif_preview);
      sKeys.put("layout/activity_gifs_list_0", com.test.quotegenerator.R.layout.activity_gifs_list);
      sKeys.put("layout/activity_incoming_message_0", com.test.quotegenerator.R.layout.activity_incoming_message);
      sKeys.put("layout/activity_incoming_notification_0", com.test.quotegenerator.R.layout.activity_incoming_notification);
      sKeys.put("layout/activity_incoming_user_0", com.test.quotegenerator.R.layout.activity_incoming_user);
      sKeys.put("layout/activity_loading_screen_0", com.test.quotegenerator.R.layout.activity_loading_screen);
      sKeys.put("layout/activity_login_0", com.test.quotegenerator.R.layout.activity_login);
      // Maps to R.layout.activity_main, which INTERNAL_LAYOUT_ID_LOOKUP turns into 15, so the
      // round trip from tag to resource id to internal id ends in the activity_main case of
      // internalGetViewDataBinding0.
      sKeys.put("layout/activity_main_0", com.test.quotegenerator.R.layout.activity_main);
      sKeys.put("layout/activity_mood_menu_0", com.test.quotegenerator.R.layout.activity_mood_menu);
      sKeys.put("layout/activity_myers_briggs_0", com.test.quotegenerator.R.layout.activity_myers_briggs);
      sKeys.put("layout/activity_notifications_messages_0", com.test.quotegenerator.R.layout.activity_notifications_messages);
      sKeys.put("layout/activity_pick_user_0", com.test.quotegenerator.R.layout.activity_pick_user);
      sKeys.put("layout/activity_pictures_recommendation_0", com.test.quotegenerator.R.layout.activity_pictures_recommendation);
      sKeys.put("layout/activity_popular_content_0", com.test.quotegenerator.R.layout.activity_popular_content);
      sKeys.put("layout/activity_profile_picture_0", com.test.quotegenerator.R.layout.activity_profile_picture);
      sKeys.put("layout/activity_questions_0", com.test.quotegenerator.R.layout.activity_questions);
      sKeys.put("layout/activity_quiz_0", com.test.quotegenerator.R.layout.activity_quiz);
      sKeys.put("layout/activity_quiz_list_0", com.test.quotegenerator.R.layout.activity_quiz_list);
      sKeys.put("layout/activity_rating_0", com.test.quotegenerator.R.layout.activity_rating);
      sKeys.put("layout/activity_recipient_settings_0", com.test.quotegenerator.R.layout.activity_recipient_settings);
      sKeys.put("layout/activity_recycler_view_0", com.test.quotegenerator.R.layout.activity_recycler_view);
      sKeys.put("layout/activity_search_0", com.test.quotegenerator.R.layout.activity_search);
      sKeys.put("layout/activity_send_love_sticker_0", com.test.quotegenerator.R.layout.activity_send_love_sticker);
      sKeys.put("layout/activity_send_message_preview_0", com.test.quotegenerator.R.layout.activity_send_message_preview);
      sKeys.put("layout/activity_settings_0", com.test.quotegenerator.R.layout.activity_settings);
      sKeys.put("layout/activity_sticker_pals_filter_0", com.test.quotegenerator.R.layout.activity_sticker_pals_filter);
      sKeys.put("layout/activity_stickers_choose_unlock_0", com.test.quotegenerator.R.layout.activity_stickers_choose_unlock);
      sKeys.put("layout/activity_stickers_game_play_0", com.test.quotegenerator.R.layout.activity_stickers_game_play);
      sKeys.put("layout/activity_stickers_images_0", com.test.quotegenerator.R.layout.activity_stickers_images);
      sKeys.put("layout/activity_stickers_main_0", com.test.quotegenerator.R.layout.activity_stickers_main);
      sKeys.put("layout/activity_stickers_most_popular_0", com.test.quotegenerator.R.layout.activity_stickers_most_popular);
      sKeys.put("layout/activity_suggest_text_0", com.test.quotegenerator.R.layout.activity_suggest_text);
      sKeys.put("layout/activity_text_recommendation_0", com.test.quotegenerator.R.layout.activity_text_recommendation);
      sKeys.put("layout/activity_thank_you_0", com.test.quotegenerator.R.layout.activity_thank_you);
      sKeys.put("layout/activity_translation_0", com.test.quotegenerator.R.layout.activity_translation);
      sKeys.put("layout/activity_tutorial_0", com.test.quotegenerator.R.layout.activity_tutorial);
      sKeys.put("layout/activity_unlock_user_profile_0", com.test.quotegenerator.R.layout.activity_unlock_user_profile);
      sKeys.put("layout/activity_welcome_screen_0", com.test.quotegenerator.R.layout.activity_welcome_screen);
      sKeys.put("layout/dialog_developer_mode_0", com.test.quotegenerator.R.layout.dialog_developer_mode);
      sKeys.put("layout/dialog_facebook_login_0", com.test.quotegenerator.R.layout.dialog_facebook_login);
      sKeys.put("layout/dialog_game_end_0", com.test.quotegenerator.R.layout.dialog_game_end);
      sKeys.put("layout/dialog_gender_choose_0", com.test.quotegenerator.R.layout.dialog_gender_choose);
      sKeys.put("layout/dialog_help_us_0", com.test.quotegenerator.R.layout.dialog_help_us);
      // dialog_not_implemented precedes dialog_notification_settings here as in the other table; a
      // HashMap ignores insertion order, so this order does not affect lookups.
      sKeys.put("layout/dialog_not_implemented_0", com.test.quotegenerator.R.layout.dialog_not_implemented);
      sKeys.put("layout/dialog_notification_settings_0", com.test.quotegenerator.R.layout.dialog_notification_settings);
      sKeys.put("layout/dialog_print_and_send_0", com.test.quotegenerator.R.layout.dialog_print_and_send);
      sKeys.put("layout/dialog_send_chooser_0", com.test.quotegenerator.R.layout.dialog_send_chooser);
      sKeys.put("layout/dialog_share_settings_0", com.test.quotegenerator.R.layout.dialog_share_settings);
      sKeys.put("layout/dialog_stickers_donation_0", com.test.quotegenerator.R.layout.dialog_stickers_donation);
      sKeys.put("layout/dialog_text_list_0", com.test.quotegenerator.R.layout.dialog_text_list);
      sKeys.put("layout/dialog_thank_you_rate_us_0", com.test.quotegenerator.R.layout.dialog_thank_you_rate_us);
      // fragment_ask_huggy: resource id here, internal id 59 in the other table, and the first
      // fragment case in internalGetViewDataBinding1.
      sKeys.put("layout/fragment_ask_huggy_0", com.test.quotegenerator.R.layout.fragment_ask_huggy);
      sKeys.put("layout/fragment_daily_sugestions_swipe_0", com.test.quotegenerator.R.layout.fragment_daily_sugestions_swipe);
      sKeys.put("layout/fragment_donation_0", com.test.quotegenerator.R.layout.fragment_donation);
      sKeys.put("layout/fragment_gif_animation_0", com.test.quotegenerator.R.layout.fragment_gif_animation);
      sKeys.put("layout/fragment_picture_0", com.test.quotegenerator.R.layout.fragment_picture);
      sKeys.put("layout/fragment_picture_end_0", com.test.quotegenerator.R.layout.fragment_picture_end);
      sKeys.put("layout/fragment_profile_info_0", com.test.quotegenerator.R.layout.fragment_profile_info);
      sKeys.put("layout/fragment_profile_photo_0", com.test.quotegenerator.R.layout.fragment_profile_photo);
      sKeys.put("layout/fragment_promo_0", com.test.quotegenerator.R.layout.fragment_promo);
      sKeys.put("layout/fragment_question_0", com.test.quotegenerator.R.layout.fragment_question);
      sKeys.put("layout/fragment_quiz_answer_page_0", com.test.quotegenerator.R.layout.fragment_quiz_answer_page);
      sKeys.put("layout/fragment_quote_0", com.test.quotegenerator.R.layout.fragment_quote);
      sKeys.put("layout/fragment_quote_end_0", com.test.quotegenerator.R.layout.fragment_quote_end);
      sKeys.put("layout/fragment_recycler_view_0", com.test.quotegenerator.R.layout.fragment_recycler_view);
      sKeys.put("layout/fragment_side_menu_0", com.test.quotegenerator.R.layout.fragment_side_menu);
      sKeys.put("layout/fragment_sliding_menu_0", com.test.quotegenerator.R.layout.fragment_sliding_menu);
      sKeys.put("layout/fragment_sticker_pals_0", com.test.quotegenerator.R.layout.fragment_sticker_pals);
      sKeys.put("layout/fragment_suggestions_settings_0", com.test.quotegenerator.R.layout.fragment_suggestions_settings);
      sKeys.put("layout/fragment_translation_custom_language_0", com.test.quotegenerator.R.layout.fragment_translation_custom_language);
      sKeys.put("layout/fragment_translation_preview_0", com.test.quotegenerator.R.layout.fragment_translation_preview);
      sKeys.put("layout/fragment_tutorial_page_0", com.test.quotegenerator.R.layout.fragment_tutorial_page);
      sKeys.put("layout/fragment_user_page_0", com.test.quotegenerator.R.layout.fragment_user_page);
      sKeys.put("layout/item_animated_gif_preview_0", com.test.quotegenerator.R.layout.item_animated_gif_preview);
      sKeys.put("layout/item_bonus_content_0", com.test.quotegenerator.R.layout.item_bonus_content);
      sKeys.put("layout/item_bot_commands_0", com.test.quotegenerator.R.layout.item_bot_commands);
      sKeys.put("layout/item_bot_gif_message_0", com.test.quotegenerator.R.layout.item_bot_gif_message);
      sKeys.put("layout/item_bot_link_0", com.test.quotegenerator.R.layout.item_bot_link);
      sKeys.put("layout/item_bot_typing_0", com.test.quotegenerator.R.layout.item_bot_typing);
      sKeys.put("layout/item_command_card_image_text_view_0", com.test.quotegenerator.R.layout.item_command_card_image_text_view);
      sKeys.put("layout/item_command_card_image_view_0", com.test.quotegenerator.R.layout.item_command_card_image_view);
      sKeys.put("layout/item_command_card_text_view_0", com.test.quotegenerator.R.layout.item_command_card_text_view);
      sKeys.put("layout/item_command_card_view_0", com.test.quotegenerator.R.layout.item_command_card_view);
      sKeys.put("layout/item_command_view_0", com.test.quotegenerator.R.layout.item_command_view);
      sKeys.put("layout/item_daily_suggestion_0", com.test.quotegenerator.R.layout.item_daily_suggestion);
      sKeys.put("layout/item_facebook_user_0", com.test.quotegenerator.R.layout.item_facebook_user);
      sKeys.put("layout/item_fill_profile_0", com.test.quotegenerator.R.layout.item_fill_profile);
      sKeys.put("layout/item_filter_question_0", com.test.quotegenerator.R.layout.item_filter_question);
      sKeys.put("layout/item_frame_preview_0", com.test.quotegenerator.R.layout.item_frame_preview);
      // Example: getLayoutId with layout/item_gif_0 returns R.layout.item_gif; passing that to
      // getDataBinder gives internal id 97, block (97 - 1) / 50 = 1, and the item_gif case in
      // internalGetViewDataBinding1.
      sKeys.put("layout/item_gif_0", com.test.quotegenerator.R.layout.item_gif);
      sKeys.put("layout/item_gif_preview_0", com.test.quotegenerator.R.layout.item_gif_preview);
      sKeys.put("layout/item_gif_simple_0", com.test.quotegenerator.R.layout.item_gif_simple);
      sKeys.put("layout/item_guess_image_0", com.test.quotegenerator.R.layout.item_guess_image);
      sKeys.put("layout/item_image_simple_0", com.test.quotegenerator.R.layout.item_image_simple);
      sKeys.put("layout/item_intention_0", com.test.quotegenerator.R.layout.item_intention);
      sKeys.put("layout/item_intention_grid_0", com.test.quotegenerator.R.layout.item_intention_grid);
      sKeys.put("layout/item_mood_menu_0", com.test.quotegenerator.R.layout.item_mood_menu);
      sKeys.put("layout/item_notification_0", com.test.quotegenerator.R.layout.item_notification);
      sKeys.put("layout/item_opponent_message_0", com.test.quotegenerator.R.layout.item_opponent_message);
      sKeys.put("layout/item_picture_0", com.test.quotegenerator.R.layout.item_picture);
      sKeys.put("layout/item_picture_recommendation_0", com.test.quotegenerator.R.layout.item_picture_recommendation);
      sKeys.put("layout/item_profile_question_0", com.test.quotegenerator.R.layout.item_profile_question);
      sKeys.put("layout/item_profile_setting_0", com.test.quotegenerator.R.layout.item_profile_setting);
      sKeys.put("layout/item_quiz_selectable_0", com.test.quotegenerator.R.layout.item_quiz_selectable);
      sKeys.put("layout/item_quote_0", com.test.quotegenerator.R.layout.item_quote);
      sKeys.put("layout/item_quote_recommendation_0", com.test.quotegenerator.R.layout.item_quote_recommendation);
      sKeys.put("layout/item_recipient_0", com.test.quotegenerator.R.layout.item_recipient);
      sKeys.put("layout/item_recipient_selectable_0", com.test.quotegenerator.R.layout.item_recipient_selectable);
      sKeys.put("layout/item_self_message_0", com.test.quotegenerator.R.layout.item_self_message);
      sKeys.put("layout/item_side_menu_intention_0", com.test.quotegenerator.R.layout.item_side_menu_intention);
      sKeys.put("layout/item_side_menu_promotion_0", com.test.quotegenerator.R.layout.item_side_menu_promotion);
      sKeys.put("layout/item_simple_quiz_0", com.test.quotegenerator.R.layout.item_simple_quiz);
      sKeys.put("layout/item_sound_card_0", com.test.quotegenerator.R.layout.item_sound_card);
      sKeys.put("layout/item_sticker_image_0", com.test.quotegenerator.R.layout.item_sticker_image);
      sKeys.put("layout/item_sticker_pals_fill_profile_0", com.test.quotegenerator.R.layout.item_sticker_pals_fill_profile);
      sKeys.put("layout/item_switch_intention_0", com.test.quotegenerator.R.layout.item_switch_intention);
      sKeys.put("layout/item_user_grid_0", com.test.quotegenerator.R.layout.item_user_grid);
      sKeys.put("layout/view_sliding_menu_tutorial_0", com.test.quotegenerator.R.layout.view_sliding_menu_tutorial);
      sKeys.put("layout/view_stickers_sliding_menu_tutorial_0", com.test.quotegenerator.R.layout.view_stickers_sliding_menu_tutorial);
      // Last of the 127 keys; the layouts named in this map are the same 127 that
      // INTERNAL_LAYOUT_ID_LOOKUP holds.
      sKeys.put("layout/view_tutorial_layout_0", com.test.quotegenerator.R.layout.view_tutorial_layout);
    }
  }
}
