package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Provee views cargados a un ViewPager
 *
 */
public class ViewPagerViewAdapter extends PagerAdapter {
    /**
     * Page order is list order; every pager callback looks views up here by position.
     */
    public ArrayList<View> views = new ArrayList<>();

    @Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

    @Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(Object object)
	{
		// Views no longer in the list report POSITION_NONE, so the pager drops their pages on the
		// next notifyDataSetChanged.
		int index = views.indexOf (object);
		if (index == -1)
			index = POSITION_NONE;
		return index;
	}

    @Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get (position);
		container.addView(v);
		return v;
	}

    @Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Agrega la view al adapter
	 * @param view
	 * @return indice asignado
	 */
	public int addView(View view) {
		return insertView(view, views.size());
	}

	/**
	 * Agrega la vista en una cierta posicion del adapter
	 * @param view
	 * @param position
	 * @return indice asignado
	 */
	public int insertView(View view, int position) {
		// Later views shift up by one. The pager is not notified here, so callers must notify it.
		views.add(position, view);
		return position;
	}

	/**
	 * Quita la view correspondiente a la posicion
	 * @param pager
	 * @param position
	 * @return indice eliminado
	 */
	public int removeViewAt(ViewPager pager, int position) {
        // Detaching and reattaching the adapter makes the pager rebuild its pages from the
        // shortened list.
        pager.setAdapter(null);
		views.remove(position);
		pager.setAdapter(this);
		return position;
	}

	/**
	 * Quita la view
	 * @param view
	 * @return indice que tenia esa view
	 */
	public int removeView(ViewPager pager, View view) {
		return removeViewAt(pager, views.indexOf(view));
	}
	    
}
