/*
 * Fragment that shows the carpool line picker. In onAttach it builds its component so the
 * presenter is ready. onCreateView reads the activity's extras from the arguments, asks the
 * presenter for either an origin's lines or the nearby lines, and the presenter calls back
 * showLines. Each tap on a line label hands the line and the address type to the presenter and
 * then closes the activity.
 */
package com.cynemex.yypassenger.module.carpool.selectline;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.base.BaseFragment;
import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.CarpoolLineEntity;

import org.apmem.tools.layouts.FlowLayout;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Lists the carpool lines by city (index letter, city, its lines); tapping a line records it for
 * the origin or destination and closes the screen.
 */
public class SelectLineFragment extends BaseFragment implements SelectLineContract.View2 {

    /** Set by DaggerSelectLineComponent in onAttach. */
    SelectLinePresenter presenter;

    private final LineAdapter adapter = new LineAdapter();
    private AddressType addressType;
    private String targetSiteUuid;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs in onAttach so presenter is set before onCreateView uses it. The module passes
        // this fragment in as the view that receives showLines.
        DaggerSelectLineComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectLineModule(new SelectLineModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_line, container, false);
        Bundle args = getArguments();
        // The arguments are the extras of the starting Intent, as set by SelectLineActivity.start.
        addressType = (AddressType) args.getSerializable("ADDRESS_TYPE");
        // This is absent unless the screen was opened to change a line. When it is null, equals in
        // the adapter returns false for every line, so no label is marked.
        targetSiteUuid = args.getString("TARGET_SITE_UUID");
        ((HeadView) rootView.findViewById(R.id.head_view)).setTitle(getString(
                addressType == AddressType.ORIGIN ? R.string.select_line_origin : R.string.select_line_dest));
        IndexableLayout lines = (IndexableLayout) rootView.findViewById(R.id.indexable_layout);
        lines.setLayoutManager(new LinearLayoutManager(getContext()));
        lines.setAdapter(adapter);

        // A destination is chosen among the lines of its origin; an origin among the lines near
        // the point.
        String originUuid = args.getString("ORIGIN_UUID");
        // Whether ORIGIN_UUID is present decides the mode. When it is missing, getDouble returns
        // 0.0 for any absent LAT or LNG.
        if (originUuid != null) {
            presenter.searchLines(originUuid);
        } else {
            presenter.loadNearbyLines(args.getDouble("LAT"), args.getDouble("LNG"));
        }
        return rootView;
    }

    @Override
    public void showLines(List<CarpoolLineEntity> lines) {
        // The list goes to the IndexableAdapter, which orders it under the index letters. Each
        // element is a city whose area list holds its lines.
        adapter.setDatas(lines);
    }

    private void selectLine(CarpoolLineEntity line) {
        presenter.selectLine(addressType, line);
        // The choice is handed over before finish, so closing the screen does not drop it.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This lets the presenter end its work when the fragment goes away.
        presenter.onDestroy();
    }

    /** Index letters, then one row per city with its lines as tappable labels. */
    private class LineAdapter extends IndexableAdapter<CarpoolLineEntity> {

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // hold the inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_index, parent, false)) {
            };
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_line, parent, false)) {
            };
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            ((TextView) holder.itemView.findViewById(R.id.tv_index)).setText(indexTitle);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarpoolLineEntity city) {
            ((TextView) holder.itemView.findViewById(R.id.tv_city)).setText(city.getCityName());
            FlowLayout areas = (FlowLayout) holder.itemView.findViewById(R.id.fl_lines);
            // Rows are recycled. Without clearing, the labels of the city last bound to this row
            // would stay in front of the new ones.
            areas.removeAllViews();
            for (CarpoolLineEntity line : city.getAreaList()) {
                TextView label = (TextView) LayoutInflater.from(areas.getContext())
                        .inflate(R.layout.item_line_area, areas, false);
                label.setText(line.getName());
                // The label matching targetSiteUuid shows as selected, marking the current line
                // when the screen was opened to change it.
                label.setSelected(line.getUuid().equals(targetSiteUuid));
                // Each label captures its own line, so a tap selects exactly that line.
                label.setOnClickListener(v -> selectLine(line));
                areas.addView(label);
            }
        }
    }
}
