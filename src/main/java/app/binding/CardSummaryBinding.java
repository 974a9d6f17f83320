/*
 * Wraps a card layout whose root is itself a CardView, giving typed access to two images and five
 * text views. inflate inflates the layout against the parent, optionally adds it, and then hands
 * the root to bind; bind can also be called directly on an existing root. bind checks that seven
 * required descendants exist and throws at the first missing one, so every field of a returned
 * instance is set. rootView and cardView end up as the same object.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * カード形式の概要表示を保持するViewBindingクラス
 */
public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * コンストラクタ
     *
     * @param rootView          最上位の CardView
     * @param cardView          ルートと同じ CardView
     * @param icon              アイコン画像
     * @param thumbnail         サムネイル画像
     * @param titleText         タイトル
     * @param subtitleText      サブタイトル
     * @param dateText          日付
     * @param durationText      期間
     * @param countText         件数
     */
    private CardSummaryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                               @NonNull ImageView icon, @NonNull ImageView thumbnail,
                               @NonNull TextView titleText, @NonNull TextView subtitleText,
                               @NonNull TextView dateText, @NonNull TextView durationText,
                               @NonNull TextView countText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView countText;

    /**
     * Inflates the given layout to instantiate a view binding and returns the instance created.
     * @param inflater      ViewBinding を生成するための LayoutInflater
     * @param parent        inflate した View の親 View となる ViewGroup
     * @param attachToParent    このbindingの root View が parent にアタッチされる場合に true
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // suited to parent's type while leaving the add to the next step, so attaching is decided
        // in one place here.
        View root = inflater.inflate(2131558795, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was added; if bind throws and attachToParent was
        // true, nothing here removes the root from parent.
        return bind(root);
    }

    /**
     * Binds the XML-declared layout to a ViewBinding instance
     * @param rootView  最上位の View 構造体
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        // Unlike the other binding classes' bind methods, this cast comes first. A root that is
        // not a CardView therefore fails with ClassCastException before any child is searched. The
        // same reference is later stored both as rootView and as cardView.
        CardView cardView = (CardView) rootView;

        // id is written only on the failure paths, to name the missing resource in the message.
        int id;
        // ルートの子 View 配下から各 view を取得
        ImageView icon = ViewBindings.findChildViewById(rootView, 2131363145);;
        // findChildViewById searches the subtrees under rootView's children and never matches
        // rootView itself. The ImageView type is inferred from the assignment, so a view of
        // another class under this ID throws ClassCastException before this null check runs.
        if (icon == null) {
            id = 2131363145;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        ImageView thumbnail = ViewBindings.findChildViewById(rootView, 2131363193);;
        if (thumbnail == null) {
            id = 2131363193;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131364281);;
        if (titleText == null) {
            id = 2131364281;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131364296);;
        if (subtitleText == null) {
            id = 2131364296;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Checks run in declaration order, and the first absent view ends the method. A layout
        // missing both dateText and countText reports only dateText.
        TextView dateText = ViewBindings.findChildViewById(rootView, 2131364389);;
        if (dateText == null) {
            id = 2131364389;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView durationText = ViewBindings.findChildViewById(rootView, 2131364390);;
        if (durationText == null) {
            id = 2131364390;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView countText = ViewBindings.findChildViewById(rootView, 2131364436);;
        if (countText == null) {
            id = 2131364436;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // rootView is cast again although cardView already holds the same CardView, so the
        // constructor receives one object twice.
        return new CardSummaryBinding((CardView) rootView, cardView, icon,
                thumbnail, titleText, subtitleText,
                dateText, durationText, countText
        );
    }
}
