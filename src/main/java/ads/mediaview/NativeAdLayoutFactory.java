/*
 * Fills an ad layout's media slot. addMediaView scans the group's direct children for the first
 * one tagged with the MEDIA_VIEW value, then stacks a stretched ImageView and a MediaContentView
 * inside it and stops scanning. Both methods return a new empty FrameLayout built from the group's
 * context, and the tagged slot is changed in place.
 */
package ads.mediaview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.media.MediaContentView;

import com.greedygame.mystique2.models.NativeAdViewTypes;

import java.util.Objects;

public final class NativeAdLayoutFactory implements LayoutDecorator, LayoutFactory {
	@Override
	public ViewGroup addMediaView(ViewGroup view) {
		int childCount = view.getChildCount();
		if (childCount > 0) {
			int i = 0;
			while (true) {
				int next = i + 1;
				View childAt = view.getChildAt(i);
				Object tag = childAt.getTag();
				NativeAdViewTypes nativeAdViewTypes = NativeAdViewTypes.MEDIA_VIEW;
				if (Objects.equals(tag, nativeAdViewTypes.getValue())) {
					// The tagged child is cast straight to FrameLayout, so a child of any other
					// type carrying that tag throws ClassCastException.
					FrameLayout frameLayout = (FrameLayout) childAt;
					Context context = view.getContext();

					// Add Media View.
					MediaContentView mediaViewInternal = new MediaContentView(context);

					// Add image view below the media view
					ImageView imageView = new ImageView(view.getContext());
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);

					FrameLayout.LayoutParams params =
							new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

					frameLayout.setTag(nativeAdViewTypes.getValue());
					// The image goes in first so it sits under the media view, because later
					// FrameLayout children draw on top.
					frameLayout.addView(imageView, params);
					frameLayout.addView(mediaViewInternal, params);
					break;
				} else {
					// With three untagged children the loop runs for i equal to 0, 1 and 2, then
					// next reaches 3, which is at least childCount, and it exits.
					if (next >= childCount) {
						break;
					}
					i = next;
				}
			}
		}
		Context context = view.getContext();
		return new FrameLayout(context);
	}

	@Override
	public ViewGroup createEmptyContainer(ViewGroup view) {
		Context context = view.getContext();
		return new FrameLayout(context);
	}
}
