/*
 * A data binding for a LinearLayout root and seven fixed views that declares no binding variables
 * or expressions. The public constructor collects the views into an eight-slot array through
 * mapBindings and viewIndexMap. It hands slots 1 to 7 to CheckableListBinding and keeps slot 0 as
 * the root. dirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * チェックボックスを並べた画面を保持するデータバインディングクラス
 */
public class PreferenceBinding extends CheckableListBinding {

    /**
     * Maps each view's resource ID to its slot in the array that mapBindings fills. Slot 0 is left
     * for the root, so the values start at 1, and the array size 8 passed below must exceed the
     * largest slot.
     */
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362344, 1);
        viewIndexMap.put(2131363283, 2);
        viewIndexMap.put(2131362710, 3);
        viewIndexMap.put(2131362523, 4);
        viewIndexMap.put(2131362520, 5);
        viewIndexMap.put(2131362521, 6);
        viewIndexMap.put(2131362348, 7);
    }

    /**
     * Starts at -1 with all bits set, so it is nonzero from the start; the constructor then sets
     * it to 1 through invalidateAll. Every read and write is inside synchronized(this).
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * 8 is the array length, one more than the highest slot in viewIndexMap.
     */
    public PreferenceBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // レイアウト内の View を取得して次のコンストラクタに渡す
        this(component, root, mapBindings(component, root, 8, null, viewIndexMap));
    }
    private PreferenceBinding(DataBindingComponent component, View root,
                              Object[] bindings) {
        // The arguments are not in slot order. Slot 1 is the ImageButton, 7 the MaterialButton, 5,
        // 6 and 4 the three check boxes, 3 the divider and 2 the TextView, so any change to
        // viewIndexMap must be mirrored in these indices. The 0 is the count of observed local
        // fields, which matches onFieldChange ignoring everything.
        super(component, root, 0
                ,(android.widget.ImageButton) bindings[1]
                ,(com.google.android.material.button.MaterialButton) bindings[7]
                ,(com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
                ,(com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
                ,(com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
                ,(com.google.android.material.divider.MaterialDivider) bindings[3]
                ,(android.widget.TextView) bindings[2]
                );
        // binding の0をルートに設定
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root layout; setRootTag then records this binding on root so
        // it can be found again from that view.
        this.rootLayout.setTag(null);
        // ルート View にタグを設定する
        setRootTag(root);
        // 全フィールドを再バインド対象にする
        invalidateAll();
    }

    /**
     * バインディングを実行する（バインドする式がないため変更フラグのクリアのみ）
     */
    @Override
    protected void executeBindings() {
        // 別のスレッドが変更することもあるので synchronized で保護
        synchronized(this) {
            // There are no expressions to apply, so the pass only resets the flag. After this,
            // hasPendingBindings reports false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    /**
     * binding の　field 値に変更があれば true を返す
     *
     * @return  変更あり： true、変更なし： false
     */
    @Override
    public boolean hasPendingBindings() {
        // 別のスレッドが変更することもあるので synchronized で保護
        synchronized(this) {
            // For example, -1 or 1 gives true; only 0, written by executeBindings, gives false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * binding の field 値に変更があった事を示し、再バインドを要求する
     */
    public void invalidateAll() {
        // 別のスレッドが変更することもあるので synchronized で保護
        synchronized(this) {
            // Bit 0 is the only flag in use, so the value is overwritten rather than combined with
            // earlier bits.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules the binding pass, which ends in executeBindings clearing the
        // flag set just above.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ID is recognised, so every call returns false and changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no change notification triggers a rebind.
        return false;
    }
}
