package com.fenmelor.pic.progress;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import java.lang.reflect.Field;
import java.util.List;

/** Steps shared by the progress, planning and PDV KPI tests. */
public abstract class ProgressSteps extends AppTestCase {

    /** Each test starts a new MyApp, which sets Glide's view tag again: a new process would start with none. */
    @org.junit.After
    public void forgetGlideTag() throws ReflectiveOperationException {
        Class<?> target = com.bumptech.glide.request.target.ViewTarget.class;
        for (Field f : target.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            if (f.getName().equals("tagId") && !f.getType().isPrimitive()) f.set(null, null);
            if (f.getName().equals("isTagUsedAtLeastOnce")) f.set(null, false);
        }
    }

    /** Signs seller 101 in, downloads the day and waits for Home. */
    public static void toHome() {
        signInAndDownload();
        if (!waitFor(() -> destination() == R.id.homeFragment, 30_000)) throw new AssertionError("no home, on " + destination() + dialogTexts(current()));
    }

    /** Clicks a view and waits for the destination. */
    public static void open(int viewId, int destinationId) {
        click(current(), viewId);
        if (!waitFor(() -> destination() == destinationId)) throw new AssertionError("not opened, on "
                + current().getResources().getResourceEntryName(destination()) + dialogTexts(current()));
    }

    /** The shown list with this id (pages may hold several) once it shows at least `count` rows. */
    public static RecyclerView list(int id, int count) {
        RecyclerView[] found = new RecyclerView[1];
        if (!waitFor(() -> (found[0] = shownList(current().getWindow().getDecorView(), id, count)) != null))
            throw new AssertionError("no list " + current().getResources().getResourceEntryName(id) + " with " + count + " rows" + dialogTexts(current()));
        return found[0];
    }

    /** The lists with this id (pages may hold several, laid out or not) once `index`+1 of them hold at least `count` items. */
    public static RecyclerView items(int id, int count, int index) {
        List<RecyclerView> found = new java.util.ArrayList<>();
        if (!waitFor(() -> { found.clear(); withItems(current().getWindow().getDecorView(), id, count, found); return found.size() > index; }))
            throw new AssertionError("no list " + current().getResources().getResourceEntryName(id) + " with " + count + " items" + dialogTexts(current()));
        return found.get(index);
    }

    public static RecyclerView items(int id, int count) {
        return items(id, count, 0);
    }

    private static void withItems(View v, int id, int count, List<RecyclerView> out) {
        if (v.getId() == id && v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() >= count) out.add((RecyclerView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withItems(((ViewGroup) v).getChildAt(i), id, count, out);
    }

    /** The row view of an item as the list's adapter binds it (the laid-out row where there is one). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder shown = rv.findViewHolderForAdapterPosition(position);
        if (shown != null) return shown.itemView;
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static RecyclerView shownList(View v, int id, int count) {
        if (!v.isShown()) return null;
        if (v.getId() == id && v instanceof RecyclerView && ((RecyclerView) v).getChildCount() >= count) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = shownList(((ViewGroup) v).getChildAt(i), id, count);
                if (r != null) return r;
            }
        return null;
    }

    /** The first view under `root` (itself included) with the id. */
    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
