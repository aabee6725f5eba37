/*
 * Shows one guide page built from the fragment's arguments: an image resource id under "image" and
 * the strings under "title" and "text". The arguments bundle must be set before the view is
 * created.
 */
package com.evmetec.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmetec.activity.R;

public class FragmentGuide extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_guide, null);

    ImageView img = view.findViewById(R.id.ivGuideImg);
    img.setImageResource(getArguments().getInt("image"));

    TextView title = view.findViewById(R.id.tvGuideTitle);
    title.setText(getArguments().getString("title"));

    TextView text = view.findViewById(R.id.tvGuideText);
    text.setText(getArguments().getString("text"));

    return view;
  }
}
