package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import type.TodotopicTypeHyperionMutationInput;
import com.rallalia.struqtur.modelclass.mutationsresponse.CreateTodotopicResponse;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FragmentCreateNewTodoHeading extends BaseFragment {

    EditText edtTopicName;
    RelativeLayout relCreateTopic;
    TextView txtCreate;
    ProgressBar progressBar;
    private View view;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relCreateTopic:
                createTopic(createTopicObject());
                break;
            default:
                break;
        }
    }
    /**
     * Returns null when Utility.isValueNull accepts the trimmed name; createTopic then returns at
     * once, so a blank name does nothing.
     */
    private TodotopicTypeHyperionMutationInput createTopicObject() {

        if (Utility.isValueNull(edtTopicName.getText().toString().trim())) {
            return null;
        }

        return TodotopicTypeHyperionMutationInput.builder()
                .name(edtTopicName.getText().toString().trim())
                .build();

    }
    /**
     * The false branch rebuilds the same uppercased label that init sets, so the two must be
     * changed together.
     */
    private void showProgress2(boolean isVisible) {
        if (isVisible) {

            txtCreate.setText(R.string.progress_loading);
            progressBar.setVisibility(View.VISIBLE);
        } else {

            String label2 = getString(R.string.label_skapa) + " " + getString(R.string.label_heading);
            txtCreate.setText(label2.toUpperCase());
            progressBar.setVisibility(View.GONE);

        }
    }


    private void createTopic(TodotopicTypeHyperionMutationInput object) {

        // A visible progress bar means a create is already running, so a second tap is ignored.
        if (object == null || progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        showProgress2(true);
        setEditTextFoccausable(false);

        TodotopicTypeHyperionMutationInput.builder()
                .name(edtTopicName.getText().toString().trim())
                .build();

        // Fields the mutation asks to get back; the properties sent carry only the trimmed name
        // under "Name".
        ArrayList<String> objectList = new ArrayList<>();

        objectList.add("id");
        objectList.add("Name");
        objectList.add("companyId");

        JsonObject properties = new JsonObject();
        properties.addProperty("Name", edtTopicName.getText().toString().trim());

        JsonObject mutation = Utility.constructQueryAndExecuteMutation("create", "Todotopic", true, properties, objectList);

        Callback<CreateTodotopicResponse> getFolderCallback = new Callback<CreateTodotopicResponse>() {
            @Override
            public void success(CreateTodotopicResponse getFolderResponse, Response response) {
                // The screen may be gone by the time this callback runs.
                if (getActivity() == null) {
                    return;
                }

                Utility.log(getFolderResponse.toString());

                showProgress2(false);
                setEditTextFoccausable(true);

                // Only the first mutation detail is checked. A non-empty error list shows that
                // detail's msg and keeps the screen open; otherwise the result is returned.
                if (getFolderResponse.getData().getTodotopicTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs() != null
                        && getFolderResponse.getData().getTodotopicTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().size() > 0) {

                    Utility.openAlertDialog(getActivity(), getFolderResponse.getData().getTodotopicTypeHyperionMutation().getMutationDetails().get(0).getMsg());

                } else {
                    Intent intent = new Intent();

                    // "response2" holds the mutation result as JSON and "response" holds the input
                    // object that was sent.
                    intent.putExtra("response2", new Gson().toJson(getFolderResponse.getData().getTodotopicTypeHyperionMutation()));
                    intent.putExtra("response", new Gson().toJson(object));

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // Failure handling mirrors success: skip if detached, restore the form, then show
                // the Retrofit error message.
                if (getActivity() == null) {
                    return;
                }
                showProgress2(false);
                setEditTextFoccausable(true);
                Utility.openAlertDialog(getActivity(), error.getMessage());
            }
        };
        RetrofitInterface.getGraphQLRestMethods().createTodotopic(mutation, getFolderCallback);


    }


    /**
     * Toggles enabled rather than focus, keeping the name fixed while a request is in flight and
     * allowing edits again once it ends.
     */
    private void setEditTextFoccausable(boolean isVisible) {
        edtTopicName.setEnabled(isVisible);


    }


    public static FragmentCreateNewTodoHeading newInstance() {
        Bundle args = new Bundle();
        FragmentCreateNewTodoHeading fragment = new FragmentCreateNewTodoHeading();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_new_todo_heading, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Sets the create label and the name hint, each joined from two strings and uppercased.
     */
    private void init() {
        String label2 = getString(R.string.label_skapa) + " " + getString(R.string.label_heading);
        txtCreate.setText(label2.toUpperCase());

        String label3 = getString(R.string.label_new) + " " + getString(R.string.label_heading);

        edtTopicName.setHint(label3.toUpperCase());
    }
}
