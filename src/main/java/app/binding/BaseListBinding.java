package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView を持つ画面の基底となるデータバインディングクラス
 *
 */
public abstract class BaseListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * コンストラクタ
     *
     * @param component     バインディングコンポーネント
     * @param root          ルート View
     * @param localFieldCount 変更を追跡する内部 field の数
     * @param recyclerView  リスト表示のための RecyclerView
     */
    protected BaseListBinding(Object component, View root, int localFieldCount,
                              RecyclerView recyclerView) {
        // Java requires the super call first, so recyclerView is still unset while the
        // ViewDataBinding constructor runs.
        super(component, root, localFieldCount);

        this.recyclerView = recyclerView;
    }

}
