/*
 * Provides ViewPager pages that each show one picture full size, with an editable comment and a
 * save button. instantiateItem inflates a page, keeps the picture's comment in step with the edit
 * text, and loads the image through Glide. The image first shows a centred placeholder and
 * switches to fit-centre once the image arrives. Saving sends the comment through a GraphQL
 * mutation built by Utility and posted through Retrofit. The result is reported by toast, and the
 * host activity is finished when the save succeeds with a message. The context field is refreshed
 * from the container on every instantiateItem and is then used when saving.
 */
package com.rallalia.struqtur.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.customview.EditTextOpenSansLight;
import com.rallalia.struqtur.customview.TouchImageView;
import com.rallalia.struqtur.modelclass.EditUploadedImageCommentResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsPictures;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ImagePagerAdapter extends PagerAdapter{

    private Context context;
    /**
     * Pages read and modify these picture objects directly, so comment edits are visible to
     * whoever else holds the list.
     */
    private ArrayList<ClsPictures> picturesArrayList;
    private FragmentActivity activity;

    public ImagePagerAdapter(ArrayList<ClsPictures> list,FragmentActivity a) {
        picturesArrayList = list;
        activity = a;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Saving reads this field, so a save always uses the context of the most recently created
        // page's container.
        context = container.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.fragment_full_image, container, false);
        final TouchImageView imageView = view.findViewById(R.id.touchImage);
        EditTextOpenSansLight edtComment = view.findViewById(R.id.edtComment);
        RelativeLayout relSave = view.findViewById(R.id.relSaveComment);
        final ProgressBar progressBarSave = view.findViewById(R.id.progressBarSave);
        final ClsPictures clsPictures = picturesArrayList.get(position);
        // The watcher is added before the text is set below, so that setText call also writes the
        // existing comment back to the model, which leaves it unchanged.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clsPictures.setCommnet(s.toString());
            }
        });
        relSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editUploadedImageComment(clsPictures,view,progressBarSave);
            }
        });
        edtComment.setText(clsPictures.getCommnet());
        String imageURL;
        // Uses the same rule as ImageAdapter: the address is built once with a scaled project id
        // and a four-digit random suffix, then cached on the picture. Other screens holding the
        // same object therefore reuse it.
        if(clsPictures.getImageUrl() == null){
            long id = (long) Math.floor(Math.random() * 9000L + 1000L);
            long proId = (Long.parseLong(clsPictures.getProjectId()) * 4);
            imageURL = Utility.serverUrl("https://api.projectsite.example/privateCostumer/getImagePublic/file/") + clsPictures.getPicture() + "/projectId/" + proId + id;
            clsPictures.setImageUrl(imageURL);
        } else {
            imageURL = clsPictures.getImageUrl();
        }
        // The placeholder is centred and unscaled until Glide delivers the image, when the target
        // below switches to FIT_CENTER.
        imageView.setImageResource(R.drawable.ic_place_holder);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(context).load(imageURL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide carry on with its normal failure handling.
                        // SimpleTarget does nothing on failure, so the placeholder stays visible.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                          @Override
                          public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                // The zoom is reset because the view now holds a new drawable with
                                // different dimensions.
                                imageView.setZoom(0f);
                                imageView.setImageDrawable(resource);
                          }
                      }
                );
        // The page must be added to the container before it is returned, because isViewFromObject
        // matches the returned object against the added view.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return (null == picturesArrayList)?0:picturesArrayList.size();
    }

    private void editUploadedImageComment(final ClsPictures clsPictures, View view, final ProgressBar progressBarSave){
        Utility.hideKeyboard(context,view);
        progressBarSave.setVisibility(View.VISIBLE);
        // These three keys are passed separately from the variables. validateOnHyperionMutation is
        // sent as a variable but is not in this list.
        ArrayList<String> args = new ArrayList<>();
        args.add("id");
        args.add("comment");
        args.add("displayOnPrint");
        JsonObject variables = new JsonObject();
        variables.addProperty("id",Long.valueOf(clsPictures.getId()));
        variables.addProperty("comment",clsPictures.getCommnet());
        variables.addProperty("displayOnPrint",clsPictures.getDisplayOnPrint());
        // Utility.constructQueryAndExecuteMutation receives the operation "update", the type
        // "PictureComment", a true flag and the two collections, and returns the request body.
        variables.addProperty("validateOnHyperionMutation",false);
        JsonObject jsonObject = Utility.constructQueryAndExecuteMutation("update","PictureComment",true,variables,args);
        RetrofitInterface
                .getGraphQLRestMethods()
                .editUploadedImageComment(jsonObject, new Callback<EditUploadedImageCommentResponse>() {
            @Override
            public void success(EditUploadedImageCommentResponse editUploadCommentResponse, Response response) {
                Utility.log(String.valueOf(editUploadCommentResponse));
                // The spinner is hidden before the response is inspected, so it clears even if
                // reading the response fails.
                progressBarSave.setVisibility(View.GONE);
                if (editUploadCommentResponse != null){
                    // Only the first mutation detail is checked, since a single picture is being
                    // updated.
                    EditUploadedImageCommentResponse.MutationDetail mutationDetails = (EditUploadedImageCommentResponse.MutationDetail) editUploadCommentResponse.getData().getPictureCommentTypeHyperionMutation().getMutationDetails().get(0);
                    if (mutationDetails.getMutationSucceeded()){
                        // The screen closes only when a message is present; a success without one
                        // leaves the page open, with the spinner hidden.
                        if (Utility.checkNullValue(mutationDetails.getMsg())){
                            Utility.toast(activity,mutationDetails.getMsg());
                            activity.finish();
                        }
                    } else {
                        // Only the first error message is shown when the mutation is rejected.
                        Utility.toast(activity,mutationDetails.getErrorsMsgs().get(0).toString());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion errors end here, hiding the spinner and showing the
                // error's message.
                progressBarSave.setVisibility(View.GONE);
                Utility.toast(activity,error.getMessage());
            }
        });
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the key and the view are the same
        // object.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
