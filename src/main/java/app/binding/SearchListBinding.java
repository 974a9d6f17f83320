/*
 * Binds a searchable list screen whose root is a ConstraintLayout. inflate inflates against an
 * optional parent, adds the root when asked, and passes it to bind. bind checks ten descendants in
 * a fixed order. Each lookup searches whole subtrees below the root's children, so nested views
 * such as the CoordinatorLayout, SwipeRefreshLayout and RecyclerView are found at any depth. The
 * first absent view ends bind with a NullPointerException naming its resource; otherwise the views
 * and the root go to the private constructor and stay fixed for the binding's life.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * 検索欄付きのリスト画面を保持するViewBindingクラス
 */
public final class SearchListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * コンストラクタ
     *
     * @param rootView          最上位のレイアウト
     * @param actionButton      アクション用のボタン
     * @param backButton        戻るなどに使う ImageButton
     * @param divider           区切り線
     * @param container         ConstraintLayout のコンテナ
     * @param refreshLayout     スワイプで更新するためのレイアウト
     * @param recyclerView      一覧表示用の RecyclerView
     * @param coordinator       CoordinatorLayout
     * @param toolbar           ツールバー
     * @param title             タイトルとなる TextView
     * @param searchView        検索入力用の SearchView
     */
    private SearchListBinding(@NonNull ConstraintLayout rootView,
                              @NonNull MaterialButton actionButton,
                              @NonNull ImageButton backButton,
                              @NonNull View divider,
                              @NonNull ConstraintLayout container,
                              @NonNull SwipeRefreshLayout refreshLayout,
                              @NonNull RecyclerView recyclerView,
                              @NonNull CoordinatorLayout coordinator,
                              @NonNull MaterialToolbar toolbar,
                              @NonNull TextView title,
                              @NonNull SearchView searchView) {
        // Assignments only; the constructor relies on bind to have checked each argument.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.divider = divider;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.title = title;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final View divider;
    /**
     * container is a separate ConstraintLayout found below the root and cannot be the root itself,
     * since the search never matches rootView.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView title;
    @NonNull
    public final SearchView searchView;

    /**
     * Inflates the given layout to instantiate a view binding and returns the instance created.
     * @param inflater      ViewBinding を生成するための LayoutInflater
     * @param parent        inflate した View の親 View となる ViewGroup
     * @param attachToParent    このbindingの root View が parent にアタッチされる場合に true
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false still lets the inflater create
        // LayoutParams when parent is non-null. With a null parent the root's layout attributes
        // are not applied until it is added somewhere.
        View root = inflater.inflate(2131558673, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root either way; attaching first does not change what it finds.
        return bind(root);
    }

    /**
     * Binds the XML-declared layout to a ViewBinding instance
     * @param rootView  最上位の View 構造体
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {

        // id records the failing resource ID only for the exception message.
        int id;
        // ルートの子 View 配下から各 view を取得
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, 2131362316);;
        // findChildViewById calls findViewById on each child of rootView in turn, so if two
        // descendants share an ID the one under the earlier child is returned.
        if (actionButton == null) {
            id = 2131362316;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        ImageButton backButton = ViewBindings.findChildViewById(rootView, 2131362373);;
        if (backButton == null) {
            id = 2131362373;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        View divider = ViewBindings.findChildViewById(rootView, 2131362710);;
        if (divider == null) {
            id = 2131362710;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The type is inferred from the assignment, so a view of another class under this ID
        // throws ClassCastException here before the null check can run.
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131363600);;
        if (container == null) {
            id = 2131363600;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, 2131363679);
        // refreshLayout, recyclerView and coordinator are looked up independently. bind does not
        // check how they are nested, only that each exists under the root.
        if (refreshLayout == null) {
            id = 2131363679;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // This is the same resource ID that ListContainerBinding uses for its RecyclerView; each
        // binding looks it up only within its own root.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131363694);
        if (recyclerView == null) {
            id = 2131363694;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, 2131364082);
        if (coordinator == null) {
            id = 2131364082;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131364202);
        if (toolbar == null) {
            id = 2131364202;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        TextView title = ViewBindings.findChildViewById(rootView, 2131364519);
        if (title == null) {
            id = 2131364519;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // searchView is the last check, so it is reached only when the nine lookups before it
        // succeeded. A layout missing both it and an earlier view reports only the earlier one.
        SearchView searchView = ViewBindings.findChildViewById(rootView, 2131364578);
        if (searchView == null) {
            id = 2131364578;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast runs last, so a root that is not a ConstraintLayout is reported only after
        // all ten children were found.
        return new SearchListBinding((ConstraintLayout) rootView, actionButton,
                backButton, divider, container, refreshLayout, recyclerView,
                coordinator, toolbar, title, searchView
        );
    }
}
