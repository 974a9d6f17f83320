package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView を持つリストコンテナを保持するViewBindingクラス
 */
public final class ListContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * コンストラクタ
     *
     * @param rootView          最上位の ConstraintLayout
     * @param container         ルートと同じ ConstraintLayout
     * @param recyclerView      データ表示の RecyclerView
     */
    private ListContainerBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout container,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public final ConstraintLayout container;
    public final RecyclerView recyclerView;

    /**
     * Binds the XML-declared layout to a ViewBinding instance
     * @param rootView  最上位の View 構造体
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static ListContainerBinding bind(@NonNull View rootView) {

        // The root itself is the container. The cast throws ClassCastException before the lookup
        // if the root is not a ConstraintLayout.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;

        // ルートの子 View 配下から view を取得
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131363694);
        if (recyclerView == null) {
            id = 2131363694;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The root is passed twice, so rootView and container always refer to the same object.
        return new ListContainerBinding(container, container, recyclerView );
    }
}
