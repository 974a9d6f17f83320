package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * テキスト1つを持つレイアウトを保持するViewBindingクラス
 *
 */
public final class TextItemBinding implements ViewBinding {
    /**
     * Instances are created only through bind, which throws on any missing child, so every view
     * field is non-null for the life of the object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * コンストラクタ
     *
     * @param rootView  最上部
     * @param label     ラベル表示部分
     */
    private TextItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final TextView label;

    /**
     * Inflates the given layout to instantiate a view binding and returns the instance created.
     * @param inflater      ViewBinding を生成するための LayoutInflater
     * @param parent        inflate した View の親 View となる ViewGroup
     * @param attachToParent    このbindingの root View が parent にアタッチされる場合に true
     * @return  生成された ViewBindingのインスタンスを返却
     */
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the new root instead of parent,
        // while parent still supplies the layout params for it.
        View root = inflater.inflate(2131558794, parent, false);
        // Attaching is done by hand afterwards so that bind always receives the inflated root,
        // whichever way attachToParent is set.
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
    public static TextItemBinding bind(@NonNull View rootView) {

        int id;
        // ルートの子 View 配下から各 view を取得
        TextView label = ViewBindings.findChildViewById(rootView, 2131362600);;
        if (label == null) {
            id = 2131362600;
            // A null lookup fails at once, and the message carries the resource name of the
            // missing ID.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the root is not a RelativeLayout.
        return new TextItemBinding((RelativeLayout) rootView, label
        );
    }
}
