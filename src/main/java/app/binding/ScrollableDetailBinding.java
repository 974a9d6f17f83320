/*
 * Provides typed access to a detail screen laid out in a LinearLayout, with a toolbar, a
 * ScrollView with a content area, two buttons, and a header that has its own binding. inflate
 * inflates against an optional parent, adds the root when asked, and calls bind. bind looks up
 * each required view by resource ID and throws at the first absent one. For the header it first
 * finds the included root view, then hands it to SectionBinding.bind and stores the resulting
 * binding instead of the view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * ツールバー・スクロール領域・ボタンを持つ詳細画面を保持するViewBindingクラス
 */
public final class ScrollableDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * コンストラクタ
     *
     * @param rootView          最上位
     * @param primaryButton     主となるボタン
     * @param secondaryButton   従となるボタン
     * @param header            取り込まれたヘッダー部分のバインディング
     * @param content           内容を配置する領域
     * @param scrollView        内容をスクロールさせる ScrollView
     * @param toolbar           ツールバー
     */
    private ScrollableDetailBinding(@NonNull LinearLayout rootView,
                                 @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton,
                                 @NonNull SectionBinding header,
                                 @NonNull LinearLayout content,
                                 @NonNull ScrollView scrollView,
                                 @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.header = header;
        this.content = content;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final Button secondaryButton;
    /**
     * Holds the nested binding produced from the header view, not the header view itself; the
     * header's own views are reached through it.
     */
    @NonNull
    public final SectionBinding header;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Inflates the given layout to instantiate a view binding and returns the instance created.
     * @param inflater      ViewBinding を生成するための LayoutInflater
     * @param parent        inflate した View の親 View となる ViewGroup
     * @param attachToParent    このbindingの root View が parent にアタッチされる場合に true
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static ScrollableDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent the inflater cannot derive LayoutParams, so the root's layout
        // attributes from the XML apply only once some container adds it.
        View root = inflater.inflate(2131558561, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the XML-declared layout to a ViewBinding instance
     * @param rootView  最上位の View 構造体
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static ScrollableDetailBinding bind(@NonNull View rootView) {

        // id is filled only on the failure paths, to name the missing resource.
        int id;
        // ルートの子 View 配下から各 view を取得
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, 2131362398);;
        // The search covers the subtrees of rootView's children in order, returns the first match,
        // and never returns rootView itself.
        if (primaryButton == null) {
            id = 2131362398;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        Button secondaryButton = ViewBindings.findChildViewById(rootView, 2131362413);;
        if (secondaryButton == null) {
            id = 2131362413;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // ヘッダー部分の View
        View passheader = ViewBindings.findChildViewById(rootView, 2131363419);
        // The header view must exist before SectionBinding.bind is tried. This check gives the
        // same missing-view message as the other lookups instead of passing null on to
        // SectionBinding.bind.
        if (passheader == null) {
            id = 2131363419;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // ヘッダー部分を専用のバインディングで結び付ける
        @NonNull
        SectionBinding header = SectionBinding.bind(passheader);;
        // Lookups from here on run only if SectionBinding.bind returned normally; anything it
        // throws leaves this bind at that point.
        LinearLayout content = ViewBindings.findChildViewById(rootView, 2131363453);;
        if (content == null) {
            id = 2131363453;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // scrollView and content are checked separately. bind does not verify that content sits
        // inside scrollView, only that both exist somewhere under the root.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131364017);;
        if (scrollView == null) {
            id = 2131364017;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131364202);;
        if (toolbar == null) {
            id = 2131364202;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The LinearLayout cast is last, after the header binding has already been created from
        // its part of the tree.
        return new ScrollableDetailBinding((LinearLayout) rootView, primaryButton, secondaryButton,
                header, content, scrollView, toolbar
        );
    }
}
