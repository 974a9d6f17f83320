/*
 * Gives typed access to a pager screen: a ConstraintLayout root with six required descendants,
 * among them a RecyclerView, a CircleIndicator2 and a Guideline. inflate builds the layout under
 * an optional parent, adds it when asked, and passes the root to bind. bind looks up the six views
 * by resource ID and throws a NullPointerException naming the first one that is absent. Only after
 * that does it cast the root to ConstraintLayout for the private constructor.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * ページ表示とインジケータを持つ画面を保持するViewBindingクラス
 */
public final class PagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * コンストラクタ
     *
     * @param rootView          画面を構成しているベースレイアウト
     * @param container         FrameLayout のコンテナ
     * @param guideline         レイアウト位置の基準となるガイドライン
     * @param indicator         ページャの途中経過を表すインジケータ
     * @param recyclerView      ページ表示用の RecyclerView
     * @param title             タイトル
     * @param subtitle          サブタイトル
     */
    private PagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
                         @NonNull Guideline guideline, @NonNull CircleIndicator2 indicator,
                         @NonNull RecyclerView recyclerView, @NonNull TextView title,
                         @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.container = container;
        this.guideline = guideline;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final CircleIndicator2 indicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Inflates the given layout to instantiate a view binding and returns the instance created.
     * @param inflater      ViewBinding を生成するための LayoutInflater
     * @param parent        inflate した View の親 View となる ViewGroup
     * @param attachToParent    このbindingの root View が parent にアタッチされる場合に true
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When parent is null the inflater has no container to generate LayoutParams from. The
        // root's layout attributes from the XML then take effect only once some container adds the
        // view.
        View root = inflater.inflate(2131558620, parent, false);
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
    public static PagerBinding bind(@NonNull View rootView) {

        // id is set only on the throwing paths, just before its resource name is looked up for the
        // message.
        int id;
        // ルートの子 View 配下から各 view を取得
        FrameLayout container = ViewBindings.findChildViewById(rootView, 2131362049);;
        // findChildViewById searches below rootView's children, so the root itself never satisfies
        // a lookup, even if it carries the same ID.
        if (container == null) {
            id = 2131362049;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        Guideline guideline = ViewBindings.findChildViewById(rootView, 2131363023);;
        // A Guideline is a View and is found the same way as the visible views; bind requires it
        // to be present like any other.
        if (guideline == null) {
            id = 2131363023;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // CircleIndicator2 comes from the me.relex.circleindicator library. The type is inferred
        // from the assignment, so a different view class under this ID throws ClassCastException
        // here rather than reaching the null check.
        CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, 2131363112);;
        if (indicator == null) {
            id = 2131363112;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The first failing lookup ends bind, so no views after it are checked and only that one
        // is named in the exception.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131363695);;
        if (recyclerView == null) {
            id = 2131363695;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, 2131364321);;
        if (title == null) {
            id = 2131364321;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView subtitle = ViewBindings.findChildViewById(rootView, 2131364387);;
        if (subtitle == null) {
            id = 2131364387;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast comes last, so a root that is not a ConstraintLayout is reported only
        // after all six children were found.
        return new PagerBinding((ConstraintLayout) rootView, container, guideline,
                indicator, recyclerView, title, subtitle
        );
    }
}
