/*
 * Builds a typed view holder for a profile card layout whose root is a FrameLayout. inflate
 * inflates the layout using the parent for layout parameters, attaches it only when asked, and
 * then calls bind. bind finds nine required descendants by resource ID in a fixed order and throws
 * a NullPointerException naming the first one missing. Otherwise it passes them with the root to
 * the private constructor. Fields are final and set once, so the binding reflects the view tree as
 * it was at bind time.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * プロフィール表示用カードを保持するViewBindingクラス
 */
public final class ProfileCardBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the View given to bind, cast to FrameLayout after every child
     * lookup has passed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * コンストラクタ
     *
     * @param rootView          最上位のレイアウト
     * @param titleText         タイトル
     * @param avatar            アバター画像
     * @param subtitleText      サブタイトル
     * @param divider           区切り線
     * @param labelText         ラベルとして表示する TextView
     * @param detailText        詳細として表示する TextView
     * @param infoContainer     情報をまとめる ConstraintLayout
     * @param countText         件数を表示する TextView
     * @param statusText        状態を表示する TextView
     */
    private ProfileCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView titleText,
                                @NonNull ShapeableImageView avatar, @NonNull MaterialTextView subtitleText,
                                @NonNull View divider, @NonNull TextView labelText,
                                @NonNull TextView detailText, @NonNull ConstraintLayout infoContainer,
                                @NonNull TextView countText, @NonNull TextView statusText) {
        // Only assignments happen here. The non-null annotations on the fields hold because bind
        // has tested each argument before calling this constructor.
        this.rootView = rootView;
        this.titleText = titleText;
        this.avatar = avatar;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.labelText = labelText;
        this.detailText = detailText;
        this.infoContainer = infoContainer;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final MaterialTextView subtitleText;
    /**
     * divider is kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;

    /**
     * Inflates the given layout to instantiate a view binding and returns the instance created.
     * @param inflater      ViewBinding を生成するための LayoutInflater
     * @param parent        inflate した View の親 View となる ViewGroup
     * @param attachToParent    このbindingの root View が parent にアタッチされる場合に true
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false makes the inflater create LayoutParams
        // suited to parent from the root's layout attributes. The add itself happens explicitly
        // just below, and only when attachToParent is true.
        View root = inflater.inflate(2131558733, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the same root whether or not it was added, so attaching does not change
        // which views it finds.
        return bind(root);
    }

    /**
     * Binds the XML-declared layout to a ViewBinding instance
     * @param rootView  最上位の View 構造体
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {

        // id holds the failing resource ID only so the exception message can name it.
        int id;
        // ルートの子 View 配下から各 view を取得
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131362357);;
        // findChildViewById looks inside each child of rootView in order and returns the first
        // match, never rootView itself; null means no descendant has the ID.
        if (titleText == null) {
            id = 2131362357;
            // The message appends the name from getResourceName in the package:type/entry form. An
            // ID unknown to the resources makes getResourceName throw Resources.NotFoundException
            // instead.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131362372);;
        if (avatar == null) {
            id = 2131362372;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131362421);;
        if (subtitleText == null) {
            id = 2131362421;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        View divider = ViewBindings.findChildViewById(rootView, 2131362710);;
        if (divider == null) {
            id = 2131362710;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131363288);;
        if (labelText == null) {
            id = 2131363288;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, 2131363367);;
        if (detailText == null) {
            id = 2131363367;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Views nested inside containers such as this one are still found, because the search
        // covers whole subtrees under rootView's children. The binding does not check which
        // container each view sits in.
        ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363496);;
        if (infoContainer == null) {
            id = 2131363496;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, 2131364525);;
        if (countText == null) {
            id = 2131364525;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // As the last lookup, statusText is checked only if all eight before it were found; a
        // layout missing it and an earlier view reports only the earlier one.
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131364594);;
        if (statusText == null) {
            id = 2131364594;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The FrameLayout cast comes after all lookups, so a root of another type fails with
        // ClassCastException only once every child is present.
        return new ProfileCardBinding((FrameLayout) rootView, titleText, avatar,
                subtitleText, divider, labelText, detailText,
                infoContainer, countText, statusText
        );
    }
}
