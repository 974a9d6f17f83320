package androidx.databinding;

/**
 * The mapper that the data binding compiler would generate for the app, and that DataBindingUtil
 * creates: it adds the app module's own table, com.calrevo.ffts.DataBinderMapperImpl (which adds
 * the base adapters' mapper in turn), and holds no table of its own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calrevo.ffts.DataBinderMapperImpl());

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == com.calrevo.ffts.R.layout.dialog_base_message) {
            return new ItemButtonsBinding(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.spinner_item_base_option_dialog) {
            return new TextItemBinding2(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.bottomsheet_notification_listing_details) {
            return new ButtonPanelBindingImpl(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.list_fragment) {
            return new ListFragmentBindingImpl(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.item_my_vehicle) {
            return new CheckItemBinding5(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.item_removed_vehicle) {
            return new ListItemDetailBindingImpl(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.add_new_group_sheet) {
            return new FormLayoutBinding(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.fragment_preference_virtual) {
            return new ToolbarDetailBinding2(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.add_pending_approval_account_sheet) {
            return new app.binding.SearchBarBinding2(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.item_account_pending) {
            return new app.binding.CheckableCardBinding(component, view);
        } else if (layoutId == com.calrevo.ffts.R.layout.item_card) {
            return new app.binding.ItemCardBindingImpl(component, view);
        }
        return super.getDataBinder(component, view, layoutId);
    }
}
