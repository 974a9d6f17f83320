/*
 * Holds typed references to the views of an inflated card item layout whose root is a FrameLayout.
 * bind is the only way to build an instance. It looks up ten views below the given root by
 * resource ID and stops with a NullPointerException at the first one that is absent. Otherwise it
 * passes them, with the root cast to FrameLayout, to the private constructor. All references are
 * final and fixed at bind time, and getRoot returns the same View object that was given to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * カードアイテムのレイアウトを保持するViewBindingクラス
 */
public final class CardItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is
     * the View passed to bind, cast to FrameLayout once the lookups succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * コンストラクタ
     *
     * @param rootView      最上位
     * @param overlay       重ねて表示される View
     * @param spaceTop      上部のスペース
     * @param spaceBottom   下部のスペース
     * @param image         カードに表示されるイメージ
     * @param container     コンテナ
     * @param actions       アクションを並べるレイアウト
     * @param card          カード
     * @param spaceEnd      右部のスペース
     * @param title         カードに表示されるタイトル
     * @param subtitle      カードに表示されるサブタイトル
     */
    private CardItemBinding(@NonNull FrameLayout rootView, @NonNull View overlay,
                          @NonNull Space spaceTop, @NonNull Space spaceBottom,
                          @NonNull ImageView image, @NonNull LinearLayout container,
                          @NonNull LinearLayoutCompat actions,
                          @NonNull MaterialCardView card, @NonNull Space spaceEnd,
                          @NonNull TextView title, @NonNull TextView subtitle) {
        // The constructor only assigns and checks nothing itself, so the non-null promise on the
        // public fields rests on bind having tested every view before calling it.
        this.rootView = rootView;
        this.overlay = overlay;
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
        this.image = image;
        this.container = container;
        this.actions = actions;
        this.card = card;
        this.spaceEnd = spaceEnd;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * overlay is typed as plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final View overlay;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayoutCompat actions;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final Space spaceEnd;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Binds the XML-declared layout to a ViewBinding instance
     * @param rootView  最上位の View 構造体
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {

        // ViewBindings.findChildViewById calls findViewById on each child of rootView in turn. It
        // returns the first match and never rootView itself, so if two descendants share an ID the
        // one under the earlier child wins. id is assigned only on the failure paths below, to
        // build the exception message.
        int id;
        // ルートの子 View 配下から各 view を取得
        View overlay = ViewBindings.findChildViewById(rootView, 2131362301);
        // A null here means no descendant carries the ID. The check turns that into a
        // NullPointerException naming the resource in the package:type/entry form, instead of
        // letting the first use of the field fail later.
        if (overlay == null) {
            id = 2131362301;
            // getResourceName throws Resources.NotFoundException if the ID is unknown to
            // rootView's resources, and that exception then surfaces instead of this one.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The explicit cast runs before the null check. A null passes any cast, but a view of
        // another class under this ID throws ClassCastException on this line rather than the
        // descriptive NullPointerException.
        Space spaceTop = (Space) ViewBindings.findChildViewById(rootView, 2131363047);;
        if (spaceTop == null) {
            id = 2131363047;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, 2131363048);;
        if (spaceBottom == null) {
            id = 2131363048;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, 2131363059);;
        if (image == null) {
            id = 2131363059;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363160);;
        if (container == null) {
            id = 2131363160;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        LinearLayoutCompat actions = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363551);;
        if (actions == null) {
            id = 2131363551;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Lookups run in a fixed order and the method exits at the first gap. A layout missing
        // both card and title reports only card, and adding card back then exposes title.
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131363641);;
        if (card == null) {
            id = 2131363641;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        Space spaceEnd = (Space) ViewBindings.findChildViewById(rootView, 2131364185);;
        if (spaceEnd == null) {
            id = 2131364185;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131364326);;
        if (title == null) {
            id = 2131364326;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131364422);;
        if (subtitle == null) {
            id = 2131364422;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The FrameLayout cast comes only after all ten lookups succeed, so a root of another type
        // fails with ClassCastException only once every child has been found.
        return new CardItemBinding((FrameLayout) rootView, overlay, spaceTop, spaceBottom,
                image, container, actions, card, spaceEnd,
                title, subtitle
        );
    }
}
