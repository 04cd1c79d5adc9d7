/*
 * A dialog with two tabs, beauty and filter, that reports every change through a
 * FilterBeautyCallback. The constructor calls init, which wires the tab buttons and the reset
 * controls. It also sets up the beauty radio group with its 0–10 seek bar, and a horizontal filter
 * list built from two parallel arrays. State lives in beautyType, seekbarValue and clickType. A
 * caller restores an earlier beauty choice with setCheckedBeautyArg after construction, and an
 * earlier filter by passing its entity to the constructor.
 */
package com.rallerel.liveanchor.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallerel.liveanchor.R;
import com.rallerel.liveanchor.adapter.FilterItemAdapter;
import com.rallerel.liveanchor.databinding.DialogFilterAndBeautyBinding;
import com.rallerel.liveanchor.entity.FilterInfoEntity;
import com.rallerel.liveanchor.model.FilterBeautyCallback;
import com.rallerel.liveanchor.widget.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BeautyAndFilterDialog extends CommonDialog {

    /**
     * Receives every beauty, filter and reset action; it is used without a null check, so it must
     * be non-null.
     */
    private final FilterBeautyCallback mOnClickFilterListener;
    private DialogFilterAndBeautyBinding binding;

    /**
     * Last beauty strength, from 0 to 10 because the seek bar max is 10; it is re-read from the
     * seek bar on each change.
     */
    private int seekbarValue;
    private FilterItemAdapter itemAdapter;
    /**
     * The filter selected earlier, or null; only its filterType is read, to pre-check the matching
     * list item.
     */
    private FilterInfoEntity mFilterInfoEntity;

    //美颜Type 美颜选中状态
    public static final int BEAUTY_TYPE_BUFFING = 1;
    public static final int BEAUTY_TYPE_FACELIFT = 2;
    public static final int BEAUTY_TYPE_WHITE = 3;
    public static final int BEAUTY_TYPE_BIGEYE = 4;

    /**
     * 0 means no beauty option is selected, and setBeautyValue then sends nothing.
     */
    private int beautyType = 0;
    /**
     * Active tab: 1 for beauty, 2 for filter. It decides which reset callback fires.
     */
    private int clickType = 1;

    /**
     * Field initializers run after super(context) returns, so getContext() works here. Entry i
     * pairs with resIds[i] and becomes filterType i + 1.
     */
    public String[] filterTitles = {
            getContext().getString(R.string.beauty_panel_filter_standard),
            getContext().getString(R.string.beauty_panel_filter_ziran),
            getContext().getString(R.string.beauty_panel_filter_baixi),
            getContext().getString(R.string.beauty_panel_filter_cheery),
            getContext().getString(R.string.beauty_panel_filter_cloud),
            getContext().getString(R.string.beauty_panel_filter_pure),
            getContext().getString(R.string.beauty_panel_filter_orchid),
            getContext().getString(R.string.beauty_panel_filter_vitality),
            getContext().getString(R.string.beauty_panel_filter_super),
            getContext().getString(R.string.beauty_panel_filter_fragrance),
            getContext().getString(R.string.beauty_panel_filter_white),
            getContext().getString(R.string.beauty_panel_filter_romantic),
            getContext().getString(R.string.beauty_panel_filter_fresh),
            getContext().getString(R.string.beauty_panel_filter_beautiful),
            getContext().getString(R.string.beauty_panel_filter_pink),
            getContext().getString(R.string.beauty_panel_filter_reminiscence),
            getContext().getString(R.string.beauty_panel_filter_blues),
            getContext().getString(R.string.beauty_panel_filter_cool),
            getContext().getString(R.string.beauty_panel_filter_japanese)

    };

    /**
     * Must stay index-aligned with filterTitles and be at least as long, because setFilter reads
     * resIds[i] for each title.
     */
    public int[] resIds = {
            R.drawable.ic_beauty_panel_filter_standard,
            R.drawable.ic_beauty_panel_filter_ziran,
            R.drawable.ic_beauty_panel_filter_baixi,
            R.drawable.ic_beauty_panel_filter_cheery,
            R.drawable.ic_beauty_panel_filter_cloud,
            R.drawable.ic_beauty_panel_filter_pure,
            R.drawable.ic_beauty_panel_filter_orchid,
            R.drawable.ic_beauty_panel_filter_vitality,
            R.drawable.ic_beauty_panel_filter_super,
            R.drawable.ic_beauty_panel_filter_fragrance,
            R.drawable.ic_beauty_panel_filter_white,
            R.drawable.ic_beauty_panel_filter_romantic,
            R.drawable.ic_beauty_panel_filter_fresh,
            R.drawable.ic_beauty_panel_filter_beautiful,
            R.drawable.ic_beauty_panel_filter_pink,
            R.drawable.ic_beauty_panel_filter_reminiscence,
            R.drawable.ic_beauty_panel_filter_blues,
            R.drawable.ic_beauty_panel_filter_cool,
            R.drawable.ic_beauty_panel_filter_japanese
    };

    /**
     * Both arrays are filled before the constructor body runs, so init can build the filter list
     * from them.
     */
    public BeautyAndFilterDialog(@NonNull Context context, FilterBeautyCallback onClickFilterListener, FilterInfoEntity filterInfoEntity) {
        super(context);
        mOnClickFilterListener = onClickFilterListener;
        mFilterInfoEntity = filterInfoEntity;
        init();
    }


    @Override
    public View getViewForAnimation() {
        return binding.clContent;
    }

    @Override
    public View getBackgroundForAnimation() {
        return null;
    }


    /**
     * On full-screen devices, adds the full_display_bottom dimension to the content height; for
     * example, 300 px plus 40 px gives 340 px.
     */
    @Override
    public void onResetBottomHeight(boolean isAllScreenDevice) {
        if (isAllScreenDevice) {
            ViewGroup.LayoutParams params = binding.clContent.getLayoutParams();
            int bottomHeight = getContext().getResources().getDimensionPixelSize(R.dimen.full_display_bottom);
            params.height += bottomHeight;
        }
    }

    private void init() {
        binding = DialogFilterAndBeautyBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        // A click that reaches the root view dismisses the dialog.
        binding.getRoot().setOnClickListener(v -> dismiss());
        binding.seekbarBeauty.setMax(10);
        binding.scrollViewFilter.setVisibility(View.GONE);
        // Checked before the tab listeners exist, so setBeautyUI does not run now. The line above
        // hides the filter list, and no tab shows the dot until the user switches tabs.
        binding.rbBeauty.setChecked(true);

        binding.rbFilter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                clickType = 2;
                setFilterUI();
            }

        });
        binding.rbBeauty.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                clickType = 1;
                setBeautyUI();
            }
        });

        binding.ivReset.setOnClickListener(v -> {
            resetBtnOnClick();
        });
        binding.tvReset.setOnClickListener(v -> {
            resetBtnOnClick();
        });

        // setBeauty attaches the beauty listeners. From then on, any change to the beauty radio
        // group or the seek bar reaches the callback.
        setFilter();
        setBeauty();
    }

    /**
     * Restores an earlier beauty choice. The setters in setCheckedBeautyUI fire the
     * already-attached listeners when the progress or the checked button really changes, so the
     * callback receives the restored value. A beautyType of 0 stores the values and leaves the UI
     * unchanged.
     */
    public void setCheckedBeautyArg(int beautyType, int seekbarValue) {
        this.beautyType = beautyType;
        this.seekbarValue = seekbarValue;
        if (beautyType != 0) {
            setCheckedBeautyUI();
        }
    }

    private void setCheckedBeautyUI() {
        // Progress is set before the radio button. When the group listener fires, setBeautyValue
        // then reads the restored progress rather than the old one.
        binding.seekbarBeauty.setProgress(seekbarValue);

        if (beautyType == BEAUTY_TYPE_BUFFING) {
            binding.rbBuffing.setChecked(true);
        } else if (beautyType == BEAUTY_TYPE_FACELIFT) {
            binding.rbFaceLift.setChecked(true);
        }

        if (beautyType == BEAUTY_TYPE_WHITE) {
            binding.rbWhite.setChecked(true);
        }
        if(beautyType == BEAUTY_TYPE_BIGEYE){
            binding.rbBigEye.setChecked(true);
        }
    }

    /**
     * If the seek bar was above 0, zeroing it fires onProgressChanged, which sends 0 for the
     * current beautyType. That happens before the tab-specific reset callback, on either tab.
     */
    private void resetBtnOnClick() {
        binding.seekbarBeauty.setProgress(0);
        if (clickType == 1) {
            mOnClickFilterListener.onClickBeautyReset();

        } else {
            mOnClickFilterListener.onClickFilterReset();
        }
    }

    /**
     * Shows the filter list, hides the beauty controls, and moves the dot to the filter tab.
     */
    private void setFilterUI() {
        setRadioButtonCheckStyle(true, binding.rbFilter);
        setRadioButtonCheckStyle(false, binding.rbBeauty);
        binding.seekbarBeauty.setVisibility(View.GONE);
        binding.rgBeauty.setVisibility(View.GONE);
        binding.scrollViewFilter.setVisibility(View.VISIBLE);
    }

    private void setBeautyUI() {
        setRadioButtonCheckStyle(false, binding.rbFilter);
        setRadioButtonCheckStyle(true, binding.rbBeauty);
        binding.seekbarBeauty.setVisibility(View.VISIBLE);
        binding.rgBeauty.setVisibility(View.VISIBLE);
        binding.scrollViewFilter.setVisibility(View.GONE);
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the dot gets an explicit 20×20 pixel
     * box. Unchecking clears all four compound drawables.
     */
    public void setRadioButtonCheckStyle(boolean isChecked, RadioButton radioButton) {
        if (isChecked) {
            Drawable bottomDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_orange_point);
            bottomDrawable.setBounds(0, 0, 20, 20);
            radioButton.setCompoundDrawables(null, null, null, bottomDrawable);
        } else {
            radioButton.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setBeauty() {
        // Maps the checked button to a beautyType constant; an unknown id keeps the previous type.
        // The current seek bar value is then sent.
        binding.rgBeauty.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.rbBuffing.getId()) {
                beautyType = BEAUTY_TYPE_BUFFING;
            } else if (checkedId == binding.rbFaceLift.getId()) {
                beautyType = BEAUTY_TYPE_FACELIFT;
            } else if (checkedId == binding.rbWhite.getId()) {
                beautyType = BEAUTY_TYPE_WHITE;
            } else if (checkedId == binding.rbBigEye.getId()) {
                beautyType = BEAUTY_TYPE_BIGEYE;
            }
            setBeautyValue();
        });

        // Any progress change, whether from the user or from setProgress, resends the value for
        // the current beautyType.
        binding.seekbarBeauty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setBeautyValue();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * beautyType holds one constant at a time, so at most one callback fires. For example,
     * BEAUTY_TYPE_WHITE with progress 6 calls onClickWhite(6).
     */
    public void setBeautyValue() {
        seekbarValue = binding.seekbarBeauty.getProgress();
        if (beautyType == BEAUTY_TYPE_BUFFING) {
            mOnClickFilterListener.onClickBuffing(seekbarValue);
        } else if (beautyType == BEAUTY_TYPE_FACELIFT) {
            mOnClickFilterListener.onClickFaceLift(seekbarValue);
        }
        if (beautyType == BEAUTY_TYPE_WHITE) {
            mOnClickFilterListener.onClickWhite(seekbarValue);
        }
        if(beautyType == BEAUTY_TYPE_BIGEYE){
            mOnClickFilterListener.onClickBigEye(seekbarValue);
        }
    }

    public void setFilter() {
        // Builds one entity per title; index 0 gets filterType 1 and index 18 gets 19. The entity
        // whose filterType matches the one passed in starts checked.
        List<FilterInfoEntity> filterInfoEntities = new ArrayList<>();
        for (int i = 0; i < filterTitles.length; i++) {
            FilterInfoEntity filterInfoEntity = new FilterInfoEntity();
            filterInfoEntity.title = filterTitles[i];
            filterInfoEntity.icon = resIds[i];
            filterInfoEntity.filterType = i + 1;
            if (mFilterInfoEntity != null && mFilterInfoEntity.filterType == filterInfoEntity.filterType) {
                filterInfoEntity.isChecked = true;
            }
            filterInfoEntities.add(filterInfoEntity);
        }
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(filterTitles.length, 0, true);
        binding.scrollViewFilter.addItemDecoration(itemDecoration);
        binding.scrollViewFilter.setHasFixedSize(true);
        binding.scrollViewFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // On click, checks only the entity with the clicked filterType; types are unique, so
        // exactly one entity is checked. It then notifies the callback and refreshes the adapter
        // with the updated list. itemAdapter is assigned before any click can arrive.
        itemAdapter = new FilterItemAdapter(getContext(), filterInfoEntities, item -> {
            for (int i = 0; i < filterInfoEntities.size(); i++) {
                filterInfoEntities.get(i).isChecked = filterInfoEntities.get(i).filterType == item.filterType;
            }
            mOnClickFilterListener.onClickFilter(item);
            itemAdapter.notifyDataSetChanged(filterInfoEntities);
        });
        binding.scrollViewFilter.setAdapter(itemAdapter);
    }

}
