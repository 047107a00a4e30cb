/*
 * Turns a list of banners into full-size text pages: each bound page shows the banner's title,
 * with the subtitle on a second line when there is one, and a tap passes that page's banner to the
 * click callback. The list starts empty, so the carousel has no pages until the list is replaced
 * from outside.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Pages of the home carousel, one Banner each; a tap hands the banner to [onBannerClick].
 * ScreenStateBinder case 2 replaces [items] and notifies.
 */
public final class HomePagerAdapter extends RecyclerView.Adapter<HomePagerAdapter.BannerHolder> {
    public final Function1 onBannerClick;
    /**
     * Starts as an empty list, so getItemCount is 0 and no holder is created before the first
     * replacement.
     */
    public List items = CollectionsKt.emptyList();

    public HomePagerAdapter(Function1 onBannerClick) {
        this.onBannerClick = onBannerClick;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // ViewPager2 needs every page to fill the pager.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(view);
    }

    @Override
    public final void onBindViewHolder(BannerHolder holder, int position) {
        Banner banner = (Banner) items.get(position);
        String subtitle = banner.getSubtitle();
        // With no subtitle only the title shows; title "Maths" with subtitle "New" reads "Maths"
        // then "New" on the next line.
        holder.text.setText(subtitle == null ? banner.getTitle() : banner.getTitle() + "\n" + subtitle);
        // The listener is set again on every bind, so a recycled holder passes on the banner it
        // now shows, not the one it showed before.
        holder.text.setOnClickListener(view -> onBannerClick.invoke(banner));
    }

    public static final class BannerHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public BannerHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
