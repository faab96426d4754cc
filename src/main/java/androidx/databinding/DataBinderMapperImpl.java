package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it registers the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talrefen.adblockplusvpn.DataBinderMapperImpl());
    }
}
