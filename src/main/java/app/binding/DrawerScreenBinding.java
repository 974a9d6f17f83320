/*
 * Gives typed access to the drawer screen's views, including many included sections that each get
 * their own nested binding. inflate builds the tree from a fixed layout resource and hands the
 * root to bind. bind looks up each required view by id in a fixed order and wraps each included
 * section's root in that section's binding. It constructs the instance only when every lookup
 * succeeds. The first lookup that returns null stops the search, and the method throws with that
 * view's resource name. All fields are final and set once through the private constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding for the drawer screen layout. */
public final class DrawerScreenBinding implements ViewBinding {
  /**
   * The root of the tree, also exposed publicly as drawerContainer. Both fields hold the same
   * DrawerLayout object, because bind passes the one cast root to both constructor parameters.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final MaterialCardView summaryCard;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * Included sections like this one are held as their own binding objects rather than as views.
   * Their children are reached through the nested binding's fields.
   */
  @NonNull
  public final ProgressSectionBinding progressSection;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BottomSectionBinding bottomSection;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CartSectionBinding cartSection;

  @NonNull
  public final FooterSectionBinding footerSection;

  @NonNull
  public final HeaderSectionBinding headerSection;

  @NonNull
  public final HelpSectionBinding helpSection;

  @NonNull
  public final NavSectionBinding navSection;

  @NonNull
  public final ProfileSectionBinding profileSection;

  /**
   * rowOne, rowTwo and rowFive to rowTen share ActionCardBinding. Each row still gets its own
   * instance bound to its own view.
   */
  @NonNull
  public final ActionCardBinding rowOne;

  @NonNull
  public final ActionCardBinding rowTwo;

  /**
   * rowThree and rowFour use their own binding classes, unlike the ActionCardBinding rows around
   * them, so they expose different fields.
   */
  @NonNull
  public final ButtonCardBinding rowThree;

  @NonNull
  public final ListRowFourBinding rowFour;

  @NonNull
  public final ActionCardBinding rowFive;

  @NonNull
  public final ActionCardBinding rowSix;

  @NonNull
  public final ActionCardBinding rowSeven;

  @NonNull
  public final ActionCardBinding rowEight;

  @NonNull
  public final ActionCardBinding rowNine;

  @NonNull
  public final ActionCardBinding rowTen;

  /**
   * Fetched by id like the other plain views. The binding sets no listener or state on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout refreshContent;

  /**
   * Both footer rows share CardActionBinding but are bound to different views.
   */
  @NonNull
  public final CardActionBinding footerRowOne;

  @NonNull
  public final CardActionBinding footerRowTwo;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Holds a CardButtonsBinding built around the included view that bind finds for this field.
   */
  @NonNull
  public final CardButtonsBinding searchSection;

  @NonNull
  public final SettingsSectionBinding settingsSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * This field and the next three are bound from views whose ids come from named R constants in
   * bind rather than numeric literals. Otherwise they are found and wrapped like the other
   * included sections.
   */
  @NonNull
  public final TransactionBalanceBinding llTransactionBalance;

  @NonNull
  public final PairingRequestsBinding pairingLayout;

  @NonNull
  public final DetailCardBinding llHomeAutoPayment;

  @NonNull
  public final ListContainerBinding llHomeShortcutFastbutton;

  /**
   * Only bind calls this, after every lookup has returned a view, so every argument is non-null.
   * Each one is stored unchanged in its field.
   */
  private DrawerScreenBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull MaterialButton actionButton,
      @NonNull TextView emailText, @NonNull MaterialCardView summaryCard,
      @NonNull DrawerLayout drawerContainer, @NonNull ImageView avatarImage,
      @NonNull ImageView closeImage, @NonNull ImageView iconImage, @NonNull ImageView logoImage,
      @NonNull ProgressSectionBinding progressSection, @NonNull TextView nameText,
      @NonNull TextView titleText, @NonNull BottomSectionBinding bottomSection,
      @NonNull ConstraintLayout emptyLayout, @NonNull LinearLayout listLayout,
      @NonNull CartSectionBinding cartSection, @NonNull FooterSectionBinding footerSection,
      @NonNull HeaderSectionBinding headerSection, @NonNull HelpSectionBinding helpSection,
      @NonNull NavSectionBinding navSection, @NonNull ProfileSectionBinding profileSection,
      @NonNull ActionCardBinding rowOne, @NonNull ActionCardBinding rowTwo,
      @NonNull ButtonCardBinding rowThree, @NonNull ListRowFourBinding rowFour,
      @NonNull ActionCardBinding rowFive, @NonNull ActionCardBinding rowSix,
      @NonNull ActionCardBinding rowSeven, @NonNull ActionCardBinding rowEight,
      @NonNull ActionCardBinding rowNine, @NonNull ActionCardBinding rowTen,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout refreshContent,
      @NonNull CardActionBinding footerRowOne, @NonNull CardActionBinding footerRowTwo,
      @NonNull ConstraintLayout footerLayout, @NonNull CardButtonsBinding searchSection,
      @NonNull SettingsSectionBinding settingsSection, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarSectionBinding toolbarSection, @NonNull ConstraintLayout headerLayout,
      @NonNull TransactionBalanceBinding llTransactionBalance, @NonNull PairingRequestsBinding pairingLayout, @NonNull DetailCardBinding llHomeAutoPayment, @NonNull ListContainerBinding llHomeShortcutFastbutton) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bottomLayout = bottomLayout;
    this.actionButton = actionButton;
    this.emailText = emailText;
    this.summaryCard = summaryCard;
    this.drawerContainer = drawerContainer;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.progressSection = progressSection;
    this.nameText = nameText;
    this.titleText = titleText;
    this.bottomSection = bottomSection;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.cartSection = cartSection;
    this.footerSection = footerSection;
    this.headerSection = headerSection;
    this.helpSection = helpSection;
    this.navSection = navSection;
    this.profileSection = profileSection;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.refreshLayout = refreshLayout;
    this.refreshContent = refreshContent;
    this.footerRowOne = footerRowOne;
    this.footerRowTwo = footerRowTwo;
    this.footerLayout = footerLayout;
    this.searchSection = searchSection;
    this.settingsSection = settingsSection;
    this.scrollView = scrollView;
    this.toolbarSection = toolbarSection;
    this.headerLayout = headerLayout;
    this.llTransactionBalance = llTransactionBalance;
    this.pairingLayout = pairingLayout;
    this.llHomeAutoPayment = llHomeAutoPayment;
    this.llHomeShortcutFastbutton = llHomeShortcutFastbutton;
  }

  /**
   * Returns the same object as the public drawerContainer field.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and attaches afterwards, so the returned binding always
   * wraps the drawer root, not the parent. A true flag with a null parent makes addView fail. This
   * class has no one-argument overload, so callers always pass a parent and a flag.
   */
  @NonNull
  public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558613, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first miss. Only one missing view is reported
   * per call, even if several are absent.
   */
  @NonNull
  public static DrawerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the final return and reaches the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = 2131362365;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131362382;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362439;
      // findChildViewById is generic and casts to the declared type on assignment. A view of a
      // different class under this id throws ClassCastException instead of counting as missing.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362440;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362656;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      // The root becomes drawerContainer by a direct cast, not by a lookup, because
      // findChildViewById searches the root's children. A root that is not a DrawerLayout throws
      // ClassCastException here, after the first five lookups have already run.
      DrawerLayout drawerContainer = (DrawerLayout) rootView;

      id = 2131363035;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363089;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131363095;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363177;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // For an included section, the found view is kept as a plain View and passed to that
      // section's own bind. That bind receives the section's root, not this screen's root.
      id = 2131363226;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Bound right after its lookup, so the section's bind runs before any later lookup in this
      // method.
      ProgressSectionBinding binding_progress = ProgressSectionBinding.bind(progress);

      id = 2131363233;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363241;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363403;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      BottomSectionBinding binding_bottom = BottomSectionBinding.bind(bottom);

      id = 2131363462;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363463;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Six included sections follow in a row. Each one is found, null-checked, and then wrapped
      // by its own binding class before the next lookup starts.
      id = 2131363470;
      View cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }
      CartSectionBinding binding_cart = CartSectionBinding.bind(cart);

      id = 2131363492;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterSectionBinding binding_footer = FooterSectionBinding.bind(footer);

      id = 2131363508;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderSectionBinding binding_header = HeaderSectionBinding.bind(header);

      id = 2131363509;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }
      HelpSectionBinding binding_help = HelpSectionBinding.bind(help);

      id = 2131363510;
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      NavSectionBinding binding_nav = NavSectionBinding.bind(nav);

      id = 2131363511;
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      ProfileSectionBinding binding_profile = ProfileSectionBinding.bind(profile);

      // Each row binding is built as soon as its view is found. If a later view is missing, bind
      // still throws, and the row bindings already built are discarded with the rest.
      id = 2131363554;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      ActionCardBinding binding_rowOne = ActionCardBinding.bind(rowOne);

      id = 2131363555;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      ActionCardBinding binding_rowTwo = ActionCardBinding.bind(rowTwo);

      // rowThree and rowFour must be bound with ButtonCardBinding and ListRowFourBinding
      // respectively. Keep each binding class paired with its id when reordering these blocks.
      id = 2131363581;
      View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      ButtonCardBinding binding_rowThree = ButtonCardBinding.bind(rowThree);

      id = 2131363596;
      View rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }
      ListRowFourBinding binding_rowFour = ListRowFourBinding.bind(rowFour);

      id = 2131363607;
      View rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }
      ActionCardBinding binding_rowFive = ActionCardBinding.bind(rowFive);

      id = 2131363608;
      View rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }
      ActionCardBinding binding_rowSix = ActionCardBinding.bind(rowSix);

      id = 2131363609;
      View rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }
      ActionCardBinding binding_rowSeven = ActionCardBinding.bind(rowSeven);

      id = 2131363610;
      View rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }
      ActionCardBinding binding_rowEight = ActionCardBinding.bind(rowEight);

      id = 2131363611;
      View rowNine = ViewBindings.findChildViewById(rootView, id);
      if (rowNine == null) {
        break missingId;
      }
      ActionCardBinding binding_rowNine = ActionCardBinding.bind(rowNine);

      id = 2131363612;
      View rowTen = ViewBindings.findChildViewById(rootView, id);
      if (rowTen == null) {
        break missingId;
      }
      ActionCardBinding binding_rowTen = ActionCardBinding.bind(rowTen);

      // The refresh layout and its content are plain views fetched by id. Nothing here wires
      // refresh behavior.
      id = 2131363619;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363620;
      ConstraintLayout refreshContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshContent == null) {
        break missingId;
      }

      // The local names rowFooterOne and rowFooterTwo become the fields footerRowOne and
      // footerRowTwo through the constructor call at the end.
      id = 2131363624;
      View rowFooterOne = ViewBindings.findChildViewById(rootView, id);
      if (rowFooterOne == null) {
        break missingId;
      }
      CardActionBinding binding_rowFooterOne = CardActionBinding.bind(rowFooterOne);

      id = 2131363625;
      View rowFooterTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowFooterTwo == null) {
        break missingId;
      }
      CardActionBinding binding_rowFooterTwo = CardActionBinding.bind(rowFooterTwo);

      id = 2131363634;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363635;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      CardButtonsBinding binding_search = CardButtonsBinding.bind(search);

      id = 2131363638;
      View settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }
      SettingsSectionBinding binding_settings = SettingsSectionBinding.bind(settings);

      // The scroll view is fetched but not configured. Its position and content are left to
      // whoever uses the binding.
      id = 2131364017;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364092;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSectionBinding binding_toolbar = ToolbarSectionBinding.bind(toolbar);

      id = 2131364202;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // From here the ids come from R constants instead of numeric literals. The lookup, null
      // check and nested bind follow the same pattern as the blocks above.
      id = R.id.llTransactionBalance;
      View llTransactionBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionBalanceView == null) {
        break missingId;
      }
      TransactionBalanceBinding binding_llTransactionBalance = TransactionBalanceBinding.bind(llTransactionBalanceView);
      id = R.id.pairingLayout;
      View pairingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (pairingLayoutView == null) {
        break missingId;
      }
      PairingRequestsBinding binding_pairingLayout = PairingRequestsBinding.bind(pairingLayoutView);
      id = R.id.llHomeAutoPayment;
      View llHomeAutoPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (llHomeAutoPaymentView == null) {
        break missingId;
      }
      DetailCardBinding binding_llHomeAutoPayment = DetailCardBinding.bind(llHomeAutoPaymentView);
      id = R.id.llHomeShortcutFastbutton;
      View llHomeShortcutFastbuttonView = ViewBindings.findChildViewById(rootView, id);
      if (llHomeShortcutFastbuttonView == null) {
        break missingId;
      }
      ListContainerBinding binding_llHomeShortcutFastbutton = ListContainerBinding.bind(llHomeShortcutFastbuttonView);
      // Arguments must follow the constructor's parameter order exactly. Many of them share a
      // type: eight ActionCardBinding rows, six ConstraintLayouts and four ImageViews. A swap
      // between them still compiles and silently stores the wrong view. drawerContainer is passed
      // twice, once as the root and once as the public field.
      return new DrawerScreenBinding(drawerContainer, bodyLayout, bottomLayout, actionButton,
          emailText, summaryCard, drawerContainer, avatarImage, closeImage, iconImage, logoImage,
          binding_progress, nameText, titleText, binding_bottom, emptyLayout, listLayout,
          binding_cart, binding_footer, binding_header, binding_help, binding_nav,
          binding_profile, binding_rowOne, binding_rowTwo, binding_rowThree, binding_rowFour,
          binding_rowFive, binding_rowSix, binding_rowSeven, binding_rowEight, binding_rowNine,
          binding_rowTen, refreshLayout, refreshContent, binding_rowFooterOne,
          binding_rowFooterTwo, footerLayout, binding_search, binding_settings, scrollView,
          binding_toolbar, headerLayout, binding_llTransactionBalance, binding_pairingLayout, binding_llHomeAutoPayment, binding_llHomeShortcutFastbutton);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its
    // package:type/entry name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
