/*
 * Builds the create-team form (team name, game, description, picture and a grid of chosen members)
 * and submits it to the CreateTeam web service. Form state lives in static MainActivity fields:
 * bitmapTeam, gamenameTeam, gametypeTeam, descriptionTeam, GameId and teamArrayList. The edit and
 * add buttons save the fields there before replacing this fragment with RateInviteFragment, and
 * initData restores them when the fragment is shown again. initData also cuts the "list" argument
 * down to the picked members, starts the game master-data request that fills game_array, and wires
 * every click handler. A successful submit clears the shared state and opens MyGameFragment.
 */
package com.bravedex.gameon.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.adapters.ParticipantTeam;
import com.bravedex.gameon.util.ProjectUtil;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.CreateTeamResponse;
import com.ixvalio.webservice.entities.GetUserResponse;
import com.ixvalio.webservice.entities.GetMasterDataResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTeamFragment extends Fragment {
    View view;
    private RecyclerView recyclerView;
    private RelativeLayout bottom, imageLayout;
    private RelativeLayout relative;
    private LinearLayout description, addImageLayout;
    private ImageView imageView, ivTeam;
    private EditText nameTeam;
    private TextView gameType;
    private Button add, submit;
    private EditText etdescription;
    /**
     * Users passed in the "list" argument, reduced in initData to those whose ids are in
     * MainActivity.teamArrayList; the member grid shows this list.
     */
    private List<GetUserResponse.GetUserResultBean.DataBean> listAllUser;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView looks up every child through the view field, so the root must be stored here
        // before initView runs.
        view = inflater.inflate(R.layout.team_fragment, container, false);
        setHasOptionsMenu(true);
        initView();
        initData();
        return view;

    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recycler_view);
        imageLayout = view.findViewById(R.id.image_layout);
        ivTeam = view.findViewById(R.id.iv_team);
        addImageLayout = view.findViewById(R.id.addImage_layout);
        nameTeam = view.findViewById(R.id.name_team);
        gameType = view.findViewById(R.id.game_type);
        description = view.findViewById(R.id.description);
        bottom = view.findViewById(R.id.bottom);
        add = view.findViewById(R.id.add);
        submit = view.findViewById(R.id.submit);
        imageView = view.findViewById(R.id.edit_image);
        etdescription = view.findViewById(R.id.et_description);
        relative = view.findViewById(R.id.relative);
    }

    private void initData() {
        // Visibility depends only on teamArrayList, which stays in MainActivity across the trip to
        // RateInviteFragment and back.
        if (MainActivity.teamArrayList.size() > 0) {
            bottom.setVisibility(View.GONE);
            relative.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.VISIBLE);
            relative.setVisibility(View.GONE);
        }

        // Requires arguments to be set on this fragment. The "list" value may be null, and the
        // filter below checks for that.
        listAllUser = (List<GetUserResponse.GetUserResultBean.DataBean>) getArguments().getSerializable("list");

        // keep only the users already picked for the team
        if (listAllUser != null) {
            // Walks from the end so that remove(i) only shifts entries already checked. With ids
            // [5, 8, 9] and picked [8], index 2 and then index 0 are removed, and 8 remains. The
            // argument list itself is changed in place.
            for (int i = listAllUser.size() - 1; i >= 0; i--) {
                if (!MainActivity.teamArrayList.contains(listAllUser.get(i).getUserId()))
                    listAllUser.remove(i);
            }
        }


        // A picture chosen earlier survives in MainActivity.bitmapTeam, so the add-image layout is
        // swapped for the stored image.
        if (MainActivity.bitmapTeam != null) {
            addImageLayout.setVisibility(View.GONE);
            ivTeam.setVisibility(View.VISIBLE);
            ivTeam.setImageBitmap(MainActivity.bitmapTeam);

        }
        if (MainActivity.gamenameTeam == null || !MainActivity.gamenameTeam.isEmpty()) {
            nameTeam.setText(MainActivity.gamenameTeam);
        }

        // An empty saved game type shows the game_name_hint string as the field text. A null one
        // passes null to setText, which shows an empty field.
        if (MainActivity.gametypeTeam != null && MainActivity.gametypeTeam.isEmpty()) {
            gameType.setText(getString(R.string.game_name_hint));
        } else {
            gameType.setText(MainActivity.gametypeTeam);
        }
        if (MainActivity.descriptionTeam == null || !MainActivity.descriptionTeam.isEmpty()) {
            etdescription.setText(MainActivity.descriptionTeam);
        }

        // Fits as many 60 dp columns as the screen width allows. A 1080 px wide screen at density
        // 3 is 360 dp, giving 6 columns; the int cast drops any remainder.
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int  columns = (int) (dpWidth / 60);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        recyclerView.setAdapter(new ParticipantTeam(listAllUser, getActivity()));

        // Loads the game list into game_array and responseGame. Until it returns, tapping the game
        // field has no data to show and does nothing.
        hitApis("Game");
        gameType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (game_array == null)
                    return;

                // The dialog lists game_array in order. game_array was filled in responseGame
                // order, so the tapped index which addresses the same entry in both.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, game_array);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
                mBuilder.setTitle(R.string.select_one_game);
                mBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Looks for a responseGame entry whose name equals the tapped name. On a
                        // match, it stores the id of the entry at index which in the shared GameId
                        // that submit sends.
                        String game_type = adapter.getItem(which);
                        for (int i = 0; i < responseGame.size(); i++) {
                            if (responseGame.get(i).getName().equals(game_type)) {
                                MainActivity.GameId = responseGame.get(which).getId();
                            }
                        }
                        // Only the visible text changes here; MainActivity.gametypeTeam is written
                        // when leaving through the edit image or add button.
                        gameType.setText(game_type);
                    }
                });
                mBuilder.show();

            }
        });

        addImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final CharSequence[] items = {getActivity().getResources().getString(R.string.take_photo),
                        getActivity().getResources().getString(R.string.choose_library),
                        getActivity().getResources().getString(R.string.cancle)};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getResources().getString(R.string.add_photo));
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Permission is checked on every choice. When ProjectUtil.checkPermission
                        // returns false, neither the camera nor the gallery is opened, but the
                        // choice is still stored in userChoosenTask.
                        boolean result = ProjectUtil.checkPermission(getActivity());
                        if (items[item].equals(getActivity().getResources().getString(R.string.take_photo))) {
                            userChoosenTask = getActivity().getResources().getString(R.string.take_photo);
                            if (result)
                                cameraIntent();

                        } else if (items[item].equals(getActivity().getResources().getString(R.string.choose_library))) {
                            userChoosenTask = getActivity().getResources().getString(R.string.choose_library);
                            if (result)
                                galleryIntent();
                        } else if (items[item].equals(getActivity().getResources().getString(R.string.choose_library))) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Stops before any shared state is touched when the team name is empty or no game
                // text is shown.
                if (!validation())
                    return;
                // Stays null when no picture was chosen, and is then sent as null.
                String base64string = null;
                if (MainActivity.bitmapTeam != null)
                    base64string = getBase64String(MainActivity.bitmapTeam);
                int myId = Preferences.getInstance(getActivity()).getUserId();
                // The creator is put first in the member list. On failure the id stays there, so a
                // second submit does not add it again.
                if (!MainActivity.teamArrayList.contains(myId))
                    MainActivity.teamArrayList.add(0, myId);
                ((MainActivity) getActivity()).showProgressDialog();
                // GameId is passed twice, once as text and once as an int, together with the
                // member id list that now starts with the creator.
                WebServiceRequests.getInstance().CreateTeam(getActivity(),
                        nameTeam.getText().toString(),
                        etdescription.getText().toString(),
                        MainActivity.GameId + "",
                        base64string,
                        MainActivity.GameId,
                        MainActivity.teamArrayList,
                        new Callback<CreateTeamResponse>() {
                            @Override
                            public void onResponse(Call<CreateTeamResponse> call, Response<CreateTeamResponse> response) {
                                ((MainActivity) getActivity()).hideProgressDialog();

                                // Success needs both an HTTP success and a true result flag in the
                                // body. It clears the shared form state so the next visit starts
                                // empty, with the game field set back to the hint text.
                                if (response.isSuccessful() && response.body().getCreateTeamResult().isResult()) {
                                    MainActivity.bitmapTeam = null;
                                    MainActivity.gamenameTeam = null;
                                    MainActivity.gametypeTeam = getActivity().getString(R.string.game_name_hint);
                                    MainActivity.descriptionTeam = null;
                                    MainActivity.GameId = 0;
                                    MainActivity.teamArrayList.clear();

                                    Toast.makeText(getActivity(), R.string.team_created_successfully, Toast.LENGTH_LONG).show();
                                    // Replacing the container with MyGameFragment ends this
                                    // screen, and the transaction is not added to the back stack.
                                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyGameFragment()).commit();

                                } else if (response.body() != null) {
                                    // The body exists but its result flag is false, so the
                                    // server's error message is shown.
                                    Toast.makeText(getActivity(),
                                            response.body().getCreateTeamResult().getErrorDetail().getErrorMessage(),
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();
                                }

                            }

                            // Network or conversion failure hides the progress dialog and leaves
                            // the form and member list as they are, so the user can submit again.
                            @Override
                            public void onFailure(Call<CreateTeamResponse> call, Throwable t) {
                                ((MainActivity) getActivity()).hideProgressDialog();
                                Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_LONG).show();
                            }
                        });

            }
        });

        // The edit image and the add button run the same steps. They save the current field text
        // into MainActivity, because replacing this fragment drops its views. Then they open
        // RateInviteFragment with key 0, isTeam and isFromCreateTeam set, and initData reads the
        // saved values back when this fragment returns.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.gamenameTeam = nameTeam.getText().toString();
                MainActivity.gametypeTeam = gameType.getText().toString();
                MainActivity.descriptionTeam = etdescription.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putInt("key", 0);
                bundle.putBoolean("isTeam", true);
                bundle.putBoolean("isFromCreateTeam", true);
                RateInviteFragment fragment = new RateInviteFragment();
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });

        // Same save-and-navigate steps as the edit image listener above.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.gamenameTeam = nameTeam.getText().toString();
                MainActivity.gametypeTeam = gameType.getText().toString();
                MainActivity.descriptionTeam = etdescription.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putInt("key", 0);
                bundle.putBoolean("isTeam", true);
                bundle.putBoolean("isFromCreateTeam", true);
                RateInviteFragment fragment = new RateInviteFragment();
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });
    }

    /**
     * Checks in order and stops at the first failure. An empty team name gets an inline error and
     * focus; an empty game field gets only a toast.
     */
    private boolean validation() {
        if (nameTeam.getText().toString().trim().isEmpty()) {
            nameTeam.requestFocus();
            nameTeam.setError(getString(R.string.please_enter_team_name));
            return false;
        } else if (gameType.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), R.string.please_select_game, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    //for open dialog captureImage from camera
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 1 is matched in onActivityResult, where the camera's bitmap is read from
        // the "data" extra.
        startActivityForResult(takePictureIntent, 1);
    }

    //for open dialog captureImage from gallery
    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 2 tells onActivityResult to load the picked content Uri as a bitmap.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_a_file)), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in
                    // the "data" extra. It is kept in MainActivity.bitmapTeam so it survives
                    // navigation and is sent on submit.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    ivTeam.setVisibility(View.VISIBLE);
                    addImageLayout.setVisibility(View.GONE);
                    MainActivity.bitmapTeam = bitmap;
                    ivTeam.setImageBitmap(bitmap);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    Bitmap bitmap = null;
                    try {
                        // If loading fails, bitmap stays null: the image view is still shown but
                        // empty, and bitmapTeam becomes null, so submit sends no picture.
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ivTeam.setVisibility(View.VISIBLE);
                    addImageLayout.setVisibility(View.GONE);
                    MainActivity.bitmapTeam = bitmap;
                    ivTeam.setImageBitmap(bitmap);
                }
                break;
        }
    }

    /**
     * Game names for the picker dialog, null until hitApis gets a Game response.
     */
    String game_array[];
    Integer[] game_array_id;
    /**
     * Full game entries in the same order as game_array, used to map a chosen name to its id.
     */
    List<GetMasterDataResponse.GetMasterDataResultBean.DataBean> responseGame;
    String userChoosenTask;

    private void hitApis(String str) {

        // Non-cancelable progress dialog. Every callback branch below dismisses it, so it closes
        // on success, on an error result and on network failure alike.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();

        WebServiceRequests.getInstance().MasterDataGame(str, new Callback<GetMasterDataResponse>() {
            @Override
            public void onResponse(Call<GetMasterDataResponse> call, Response<GetMasterDataResponse> response) {

                // The type of the first item tells which master-data list came back. An empty data
                // list, like an error, shows the toast below.
                if (response.isSuccessful() && response.body().getGetMasterDataResult().isResult() && !response.body().getGetMasterDataResult().getData().isEmpty() && response.body().getGetMasterDataResult().getData().get(0).getType().equalsIgnoreCase("Game")) {
                    dialog.dismiss();
                    responseGame = response.body().getGetMasterDataResult().getData();
                    game_array = new String[responseGame.size()];
                    for (int i = 0; i < responseGame.size(); i++) {
                        game_array[i] = responseGame.get(i).getName();

                    }

                } else if (response.isSuccessful() && response.body().getGetMasterDataResult().isResult() && !response.body().getGetMasterDataResult().getData().isEmpty() && response.body().getGetMasterDataResult().getData().get(0).getType().equalsIgnoreCase("Age")) {
                    // An Age list is accepted without changing any field; only the dialog is
                    // closed.
                    dialog.dismiss();

                } else {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.some_problem_occurred_in_game, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetMasterDataResponse> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getActivity(), R.string.failed_to_connect_network, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG at full quality. NO_WRAP leaves out line breaks, so the
        // request carries a single Base64 line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] imageByteArray = stream.toByteArray();
        String encodedImage = Base64.encodeToString(imageByteArray, Base64.NO_WRAP);
        return encodedImage;
    }
}
