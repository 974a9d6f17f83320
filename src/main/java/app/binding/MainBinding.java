/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields, including two
 * nested bindings built from the views under navHeader and navFooter. inflate creates the tree and
 * passes its root to bind. bind walks the required ids in a fixed order and wraps the two nested
 * views with ListDetailBinding.bind and MessageDialogBinding.bind. It throws a
 * NullPointerException naming the first id it cannot find. The root is stored twice, as the
 * private rootView returned by getRoot and as the public drawerLayout field, which hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

public final class MainBinding implements ViewBinding {

  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout middlePanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView bannerImage;

  /**
   * CircleIndicator2 comes from the me.relex circleindicator library. Both indicators are
   * required, so either one missing makes bind throw.
   */
  @NonNull
  public final CircleIndicator2 firstIndicator;

  @NonNull
  public final CircleIndicator2 secondIndicator;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  /**
   * Filled from R.id.drawerTitleText; subtitleText likewise comes from R.id.drawerSubtitleText,
   * not from ids matching the field names.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footerPanel;

  /**
   * Holds only the ListDetailBinding built from the view under R.id.navHeader; the raw view is not
   * kept as a field.
   */
  @NonNull
  public final ListDetailBinding navHeader;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final ConstraintLayout searchPanel;

  /**
   * Holds only the MessageDialogBinding built from the view under R.id.navFooter.
   */
  @NonNull
  public final MessageDialogBinding navFooter;

  /**
   * Found under R.id.itemList, the same id name ActivityListBinding uses for its list. Each
   * binding searches only its own root, so the two do not interfere.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final ImageView emblemImage;

  /**
   * Argument order must match the call at the end of bind. Several parameters share ImageView,
   * ImageButton, ConstraintLayout, LinearLayout or RecyclerView, so a swap compiles and silently
   * mixes up fields.
   */
  private MainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull ImageButton menuButton, @NonNull LinearLayout bottomContainer,
      @NonNull Button primaryButton, @NonNull ConstraintLayout topPanel,
      @NonNull ConstraintLayout middlePanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView logoImage,
      @NonNull ImageView bannerImage, @NonNull CircleIndicator2 firstIndicator,
      @NonNull CircleIndicator2 secondIndicator, @NonNull ImageButton closeButton,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout footerPanel,
      @NonNull ListDetailBinding navHeader, @NonNull LinearLayout tabRow,
      @NonNull ConstraintLayout searchPanel, @NonNull MessageDialogBinding navFooter,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull RecyclerView thirdList, @NonNull ImageView emblemImage) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.menuButton = menuButton;
    this.bottomContainer = bottomContainer;
    this.primaryButton = primaryButton;
    this.topPanel = topPanel;
    this.middlePanel = middlePanel;
    this.bottomPanel = bottomPanel;
    this.drawerLayout = drawerLayout;
    this.logoImage = logoImage;
    this.bannerImage = bannerImage;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.closeButton = closeButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerPanel = footerPanel;
    this.navHeader = navHeader;
    this.tabRow = tabRow;
    this.searchPanel = searchPanel;
    this.navFooter = navFooter;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.emblemImage = emblemImage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's DrawerLayout as the returned view,
    // which bind requires. Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the code after this block can report exactly which
    // view was absent. Once one lookup fails, all later ones are skipped.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.topPanel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.middlePanel;
      ConstraintLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
      if (middlePanel == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A missing id earlier in the order is
      // reported first. A root that is not a DrawerLayout throws ClassCastException at this point,
      // even if a later id is also missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.firstIndicator;
      CircleIndicator2 firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.secondIndicator;
      CircleIndicator2 secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.drawerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.drawerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerPanel;
      ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.navHeader;
      // Kept as a plain View because only its nested binding is stored. An exception from
      // ListDetailBinding.bind is not caught and leaves this method as is.
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      ListDetailBinding binding_navHeader = ListDetailBinding.bind(navHeader);

      id = R.id.tabRow;
      LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.searchPanel;
      ConstraintLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.navFooter;
      // Same pattern as navHeader: the view must exist, and only the MessageDialogBinding built
      // from it is stored.
      View navFooter = ViewBindings.findChildViewById(rootView, id);
      if (navFooter == null) {
        break missingId;
      }
      MessageDialogBinding binding_navFooter = MessageDialogBinding.bind(navFooter);

      id = R.id.itemList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.thirdList;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
        break missingId;
      }

      // This cast matches the one made for drawerLayout, so the rootView and drawerLayout fields
      // end up holding the same object.
      return new MainBinding((DrawerLayout) rootView, contentFrame, leftContainer, rightContainer,
          menuButton, bottomContainer, primaryButton, topPanel, middlePanel, bottomPanel,
          drawerLayout, logoImage, bannerImage, firstIndicator, secondIndicator, closeButton,
          iconOne, iconTwo, titleText, subtitleText, footerPanel, binding_navHeader, tabRow,
          searchPanel, binding_navFooter, firstList, secondList, thirdList, emblemImage);
    }
    // Example: if R.id.thirdList were the only absent id, every earlier lookup succeeds and id
    // still holds R.id.thirdList at the break. The message is then the fixed prefix followed by a
    // name of the form package:id/thirdList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
