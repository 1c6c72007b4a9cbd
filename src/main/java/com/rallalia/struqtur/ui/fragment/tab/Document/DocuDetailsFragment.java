/*
 * Shows one document entry, handed in through setDocument, as a header, a list of its templates
 * and one section per folder. onCreateView inflates the layout, binds the views and runs init.
 * init sets the screen title, then fills the header, the template list and the folders in that
 * order, all read from the stored document. setDocument therefore has to be called before the view
 * is created. Tapping a folder template's view link replaces the screen with an
 * EditDocumentFragment for that template's id.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.adapter.DocumentTemplatesAdapter;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import src.FetchDocumentTemplatesQuery;

public class DocuDetailsFragment extends BaseFragment {
    private View rootView;
    private DocumentTemplatesAdapter documentTemplatesAdapter;
    /**
     * Set only through setDocument; it is the source of every value that init shows.
     */
    private FetchDocumentTemplatesQuery.Edge document;
    TextView txtDocumentName;

    TextView txtDocumentDesc;

    RecyclerView listTemplates;

    LinearLayout linFolders;

    private List<FetchDocumentTemplatesQuery.Edge1> templates = new ArrayList<>();

    public static DocuDetailsFragment newInstance() {
        DocuDetailsFragment fragment = new DocuDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_docu_details, container, false);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        ((FragmentContainerActivity)getActivity()).setTxtTitle(getResources().getString(R.string.document_header));
        setHeaderData();
        setAdapter();
        setFolderData();
    }
    private void setHeaderData(){
        // When Utility.checkNullValue accepts the value it is shown; otherwise the field gets
        // empty text. The description below follows the same rule.
        if(Utility.checkNullValue(document.node().name())){
            txtDocumentName.setText(document.node().name());
        }else{
            txtDocumentName.setText("");
        }

        if(Utility.checkNullValue(document.node().description())){
            txtDocumentDesc.setText(document.node().description());
        }else{
            txtDocumentDesc.setText("");
        }
    }
    private void setAdapter(){
        listTemplates.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached only when there is at least one template edge; with a null or
        // empty list the RecyclerView has no adapter and shows nothing.
        if (document.node().templateDocuments().edges() != null && document.node().templateDocuments().edges().size() > 0) {
            documentTemplatesAdapter = new DocumentTemplatesAdapter(getActivity(), document.node().templateDocuments().edges());
            listTemplates.setAdapter(documentTemplatesAdapter);
        }

    }
    private void setFolderData(){
        // Each folder appends its header and then its template rows to linFolders in list order,
        // so the container reads: header, its templates, next header, and so on.
        List<FetchDocumentTemplatesQuery.Edge2> folders = document.node().folders().edges();
        if(folders != null && folders.size() > 0){
            for(int i =0;i<folders.size();i++){
                addFolderView(folders.get(i));
            }
        }

    }

    private void addFolderView(FetchDocumentTemplatesQuery.Edge2 edge2) {
        // Inflated with no parent, so layout_ attributes on the row's root are not applied when it
        // is added to linFolders.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_folders_header, null);

        TextView txtFolderName = v.findViewById(R.id.txtFolderName);
        // Joins the document and folder names; for example, document "Contracts" and folder
        // "Leases" give "Contracts / Leases".
        txtFolderName.setText(document.node().name()+" / "+edge2.node().name());

        TextView txtFolderDesc = v.findViewById(R.id.txtFolderDesc);
        txtFolderDesc.setText(edge2.node().description());
        linFolders.addView(v);

        List<FetchDocumentTemplatesQuery.Edge3> list = edge2.node().templateDocuments().edges();
        // Like the folder list, a null template list adds nothing.
        if(list == null){
            return;
        }
        for(int i =0;i<list.size();i++){
            FetchDocumentTemplatesQuery.Edge3 edge = list.get(i);
            addFolder(edge);
        }

    }

    private void addFolder(final FetchDocumentTemplatesQuery.Edge3 folderDoc) {
        // Each template row goes into the same linFolders container, right after its folder
        // header.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_templates, null);
        TextView txtTemplateName = v.findViewById(R.id.txtTemplateName);
        TextView txtTemplateDesc = v.findViewById(R.id.txtTemplateDesc);
        txtTemplateName.setText(folderDoc.node().templateName());
        txtTemplateDesc.setText(folderDoc.node().templateExplanation());
        TextView txtViewDocument = v.findViewById(R.id.txtViewDocument);
        // Only the view link opens the template; the final folderDoc is captured, so the click
        // uses this row's id.
        txtViewDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToEditDoc(folderDoc.node().id());
            }
        });

        linFolders.addView(v);

    }

    public void setDocument(FetchDocumentTemplatesQuery.Edge document) {
        this.document = document;
    }

    private void goToEditDoc(String documentID) {
        // Opens the editor for the template id; switchContent swaps it in under the tag
        // "EditDocumentFragment".
        EditDocumentFragment fragment = EditDocumentFragment.newInstance(documentID, null);
        ((FragmentContainerActivity) getActivity()).switchContent(fragment, true, "EditDocumentFragment");
    }
}
