/*
 * Exposes the views of a screen built around a WebView inside a LinearLayout root, with a toolbar,
 * several buttons, a check box and a container. Two inflate overloads lead to bind. The
 * three-argument one inflates against the parent and adds the root when asked. The one-argument
 * one forwards with a null parent and no attachment. bind looks up ten required descendants by
 * resource ID, throws at the first missing one, and then hands them with the root to the private
 * constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * WebView とボタン群を持つ画面を保持するViewBindingクラス
 */
public final class WebPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * コンストラクタ
     *
     * @param rootView          最上位のレイアウト
     * @param firstButton       最初のボタン
     * @param secondButton      二番目のボタン
     * @param primaryButton     主となるボタン
     * @param thirdButton       三番目のボタン
     * @param divider           区切り線
     * @param checkBox          チェックボックス
     * @param container         FrameLayout のコンテナ
     * @param toolbar           ツールバー
     * @param title             見出しとなる TextView
     * @param webView           WebView
     */
    private WebPageBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
                            @NonNull Button secondButton, @NonNull MaterialButton primaryButton,
                            @NonNull Button thirdButton, @NonNull View divider,
                            @NonNull MaterialCheckBox checkBox, @NonNull FrameLayout container,
                            @NonNull MaterialToolbar toolbar, @NonNull TextView title,
                            @NonNull WebView webView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.primaryButton = primaryButton;
        this.thirdButton = thirdButton;
        this.divider = divider;
        this.checkBox = checkBox;
        this.container = container;
        this.toolbar = toolbar;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * firstButton, secondButton and thirdButton are plain Button while primaryButton is a
     * MaterialButton; each field type is what the inferred cast in bind checks against.
     */
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView title;
    @NonNull
    public final WebView webView;

    /**
     * Inflates the given layout to instantiate a view binding and returns the instance created.
     * @param inflater      ViewBinding を生成するための LayoutInflater
     * @param parent        inflate した View の親 View となる ViewGroup
     * @param attachToParent    このbindingの root View が parent にアタッチされる場合に true
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams for the root while attachToRoot stays false;
        // adding happens in the next step.
        View root = inflater.inflate(2131558562, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Inflated without a parent. */
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the addView branch is not taken. The
        // root comes back detached, without LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the XML-declared layout to a ViewBinding instance
     * @param rootView  最上位の View 構造体
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {

        // id is set only on the failure paths, to name the missing resource.
        int id;
        // ルートの子 View 配下から各 view を取得
        Button firstButton = ViewBindings.findChildViewById(rootView, 2131362390);;
        // findChildViewById searches below rootView's children and never returns rootView; null
        // means the ID appears nowhere in those subtrees.
        if (firstButton == null) {
            id = 2131362390;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        Button secondButton = ViewBindings.findChildViewById(rootView, 2131362391);;
        if (secondButton == null) {
            id = 2131362391;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // This ID is also primaryButton's ID in ScrollableDetailBinding, and thirdButton's ID is
        // secondaryButton's there. The two layouts are bound separately, so each binding finds
        // only the view inside its own root.
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, 2131362398);;
        if (primaryButton == null) {
            id = 2131362398;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        Button thirdButton = ViewBindings.findChildViewById(rootView, 2131362413);;
        if (thirdButton == null) {
            id = 2131362413;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        View divider = ViewBindings.findChildViewById(rootView, 2131362416);
        if (divider == null) {
            id = 2131362416;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The inferred MaterialCheckBox type means a view of another class under this ID throws
        // ClassCastException at the assignment, before the null check can run.
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, 2131362525);
        if (checkBox == null) {
            id = 2131362525;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        FrameLayout container = ViewBindings.findChildViewById(rootView, 2131363432);
        if (container == null) {
            id = 2131363432;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131364202);
        if (toolbar == null) {
            id = 2131364202;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, 2131364537);
        if (title == null) {
            id = 2131364537;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // webView is checked last, so a layout missing it and any earlier view reports only the
        // earlier one.
        WebView webView = ViewBindings.findChildViewById(rootView, 2131364636);
        if (webView == null) {
            id = 2131364636;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The LinearLayout cast comes after all ten lookups, so a wrong root type surfaces only
        // once every child has been found.
        return new WebPageBinding((LinearLayout) rootView, firstButton, secondButton,
                primaryButton, thirdButton, divider, checkBox,
                container, toolbar, title, webView
        );
    }
}
