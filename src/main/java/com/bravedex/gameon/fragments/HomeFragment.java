/*
 * Shows the signed-in user's profile: it fills name, address, counters and photo from a
 * user-details web call, then puts the user's stored position on a child map. onCreateView
 * inflates the layout, binds the views, wires the click handlers and starts that call, in that
 * order, because the handlers and the reply both use the view fields bound first. The edit pen
 * lets the user take a photo or pick one from the gallery, and the chosen image is saved to
 * Preferences as a Base64 JPEG. Logout calls the sign-out service, then clears the login state and
 * restarts the app at LoginActivity. Each onResume asks GPSTracker for a fresh location.
 */
package com.bravedex.gameon.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.brilanex.skeleton.fontViews.FontTextView;
import com.brilanex.skeleton.utils.GameOnLog;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.LoginActivity;
import com.bravedex.gameon.activities.MainActivity;
import com.bravedex.gameon.gpsClass.GPSTracker;
import com.bravedex.gameon.util.ProjectUtil;
import com.facebook.login.LoginManager;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.GetUserDetailsResponse;
import com.ixvalio.webservice.entities.SignOutResponse;
import com.ixvalio.webservice.entities.utils.Preferences;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements LocationListener {
    private static String LOG = HomeFragment.class.getSimpleName();
    /**
     * Request code handed to GPSTracker's settings alert when no location can be obtained.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private FontTextView userName, userAddress, followersText, followingText, invitedText, joinedText, logoutText, settingsText, editProfileText;
    private CircleImageView userImage;
    private RelativeLayout mapContainer;
    private MapView mapview;
    private ImageView circleHole;
    View rootView;
    ImageView editPen;
    Context context;
    GPSTracker gpsTracker;
    Location location;
    GoogleMap map;
    String userChoosenTask;
    Marker homeMarker;


    /**
     * A new GPSTracker is built on every call. When it reports a location is available, the result
     * is kept in the location field; otherwise the tracker shows its settings alert for
     * REQUEST_CHECK_SETTINGS. Runs from onResume, so it repeats each time the screen returns to
     * the foreground.
     */
    private void getLocation() {

        gpsTracker = new GPSTracker(getActivity());

        if (gpsTracker.canGetLocation()) {

            location = gpsTracker.getLocation();
        } else {
            gpsTracker.showSettingsAlert(REQUEST_CHECK_SETTINGS, getActivity());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_new, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.home));
        // initView must run before setUpActions and getUserDetails, since both dereference the
        // view fields it assigns.
        initView();
        setUpActions();
        getUserDetails();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for resource lookups inside later callbacks, such as the placeholder drawable given
        // to Picasso.
        this.context = context;
    }

    /**
     * The layout must hold a SupportMapFragment with id map. getMapAsync hands the map back later
     * through onMapReady, so everything below runs after this method returns. A null lookup or
     * failed cast lands in the catch and is only logged.
     */
    private void initializeMap(final LatLng latLng, final String address) {
        try {
            ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            map = googleMap;
                            map.getUiSettings().setZoomControlsEnabled(false);
                            map.getUiSettings().setMyLocationButtonEnabled(false);
                            // The first marker carries the address as its title, and its info
                            // window opens at once.
                            map.addMarker(new MarkerOptions().position(latLng).title(address)).showInfoWindow();
                            CameraUpdate location = CameraUpdateFactory.newLatLng(latLng);
                            // The camera is moved to the point, then animated to zoom level 15.
                            CameraUpdate zoom = CameraUpdateFactory.zoomTo(15f);
                            googleMap.moveCamera(location);
                            googleMap.animateCamera(zoom);

                            // Without either location permission the callback stops here, so the
                            // map keeps the titled marker at zoom 15 and gets no my-location
                            // layer, no icon marker and no zoom-12 move.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            googleMap.setMyLocationEnabled(true);
                            // A second marker at the same point, drawn with the app's marker
                            // drawable, is stored in homeMarker.
                            homeMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(latLng)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));

                            // For zooming automatically to the location of the marker
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            //Fragment has not been attached to an Activity
            GameOnLog.logDebugWithPartition(LOG, "Fragment has not been attached yet");
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }


    private void getUserDetails() {

        // Both callbacks dismiss this dialog first, before any other check, so it closes even when
        // the reply comes after the screen was left.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);
        WebServiceRequests.getInstance().getUserDetails(getActivity(), Preferences.getInstance(getActivity()).getUserId(), new Callback<GetUserDetailsResponse>() {
            @Override
            public void onResponse(Call<GetUserDetailsResponse> call, Response<GetUserDetailsResponse> response) {
                progressDialog.dismiss();
                // The screen may be left before the reply comes; then there is no activity to update.
                if (!isAdded()) return;
                call.request();
                // Views are filled only for a successful HTTP reply with a body whose result flag
                // is true; any other reply leaves the layout's defaults and shows no message.
                if (response.isSuccessful() && response.body() != null && response.body().getGetUserResult().isResult()) {
                    // Every field is read from the first element of the returned data list.
                    userName.setText(String.format("%s %s", response.body().getGetUserResult().getData().get(0).getFirstName(), response.body().getGetUserResult().getData().get(0).getLastName()));
                    userAddress.setText(response.body().getGetUserResult().getData().get(0).getAddress());
                    // Appending an empty string turns each count into text, so setText receives a
                    // string rather than an int.
                    invitedText.setText(response.body().getGetUserResult().getData().get(0).getTotalInvitationCount() + "");
                    joinedText.setText(response.body().getGetUserResult().getData().get(0).getJoinedEventCount() + "");
                    followersText.setText(response.body().getGetUserResult().getData().get(0).getMyFollowersCount() + "");
                    followingText.setText(response.body().getGetUserResult().getData().get(0).getFollowingCount() + "");
                    // The image URL is saved to Preferences before Picasso loads it, with the
                    // placeholder shown until the load finishes.
                    Preferences.getInstance(getActivity()).setUserImage(response.body().getGetUserResult().getData().get(0).getUserImage());
                    Picasso.with(getActivity())
                            .load(response.body().getGetUserResult().getData().get(0).getUserImage())
                            .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                            .into(userImage);
                    // Latitude and longitude from the same record feed initializeMap, so the map
                    // is set up only after the details arrive.
                    LatLng latLng = new LatLng(response.body().getGetUserResult().getData().get(0).getLattitude(),
                            response.body().getGetUserResult().getData().get(0).getLongitude());
                    // This local variable shadows the userAddress view field inside the callback.
                    String userAddress = response.body().getGetUserResult().getData().get(0).getAddress();
                    initializeMap(latLng, userAddress);
                }
            }

            @Override
            public void onFailure(Call<GetUserDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (!isAdded()) return;
                // The failure toast appears only while the fragment is attached; the check above
                // returns first otherwise.
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Wires the photo picker, settings, edit-profile and logout taps; it must run after initView
     * has bound these views.
     */
    private void setUpActions() {
        editPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The three dialog items are later matched by their string text, so the branches
                // below depend on these same resource strings.
                final CharSequence[] items = {getActivity().getResources().getString(R.string.take_photo),
                        getActivity().getResources().getString(R.string.choose_library), getActivity().getResources().getString(R.string.cancle)};

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getResources().getString(R.string.add_photo));

                builder.setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The boolean from ProjectUtil.checkPermission decides whether the camera
                        // or gallery intent is launched now. userChoosenTask records the choice
                        // either way.
                        boolean result = ProjectUtil.checkPermission(getActivity());
                        if (items[item].equals(getActivity().getResources().getString(R.string.take_photo))) {

                            ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.CAMERA);
                            userChoosenTask = getActivity().getResources().getString(R.string.take_photo);
                            if (result)
                                cameraIntent();

                        } else if (items[item].equals(getActivity().getResources().getString(R.string.choose_library))) {
                            userChoosenTask = getActivity().getResources().getString(R.string.choose_library);
                            if (result)
                                galleryIntent();

                        } else if (items[item].equals(getActivity().getResources().getString(R.string.cancle))) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });

        settingsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // replace plus addToBackStack lets Back return to this screen from settings. The
                // edit-profile handler below does the same.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).addToBackStack("").commit();

            }
        });

        editProfileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new EditProfileFragment()).addToBackStack("").commit();

            }
        });

        logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logout();
            }
        });


    }

    /**
     * Shows the activity's progress dialog and calls the sign-out service. Each callback returns
     * early when the fragment is detached, so in that case nothing is updated and
     * hideProgressDialog is not reached.
     */
    private void logout() {

        ((BaseSkeletonActivity) getActivity()).showProgressDialog();
        WebServiceRequests.getInstance().logout(getActivity(), new Callback<SignOutResponse>() {
            @Override
            public void onResponse(Call<SignOutResponse> call, Response<SignOutResponse> response) {
                if (!isAdded()) return;
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getSignOutResult().isResult()) {
                    // The Facebook session is also logged out when the stored flag marks a
                    // Facebook login.
                    if (Preferences.getInstance(getActivity()).isfbLogin())
                        LoginManager.getInstance().logOut();
                    // The local logged-in flag is cleared before the login screen opens.
                    Preferences.getInstance(getActivity()).setLoggedIn(false);
                    Toast.makeText(getActivity(), response.body().getSignOutResult().getData(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // CLEAR_TASK with NEW_TASK empties the task, so Back from the login
                    // screen cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Finishing the host activity closes this screen's activity as the login
                    // screen starts.
                    getActivity().finish();

                } else if (response.body() != null) {
                    // A failed reply with a body shows the server's error message; a reply with no
                    // body hides the dialog and shows nothing.
                    Toast.makeText(getActivity(), response.body().getSignOutResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SignOutResponse> call, Throwable t) {
                if (!isAdded()) return;
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                Toast.makeText(getActivity(), R.string.network_failure_toast, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Binds the view fields from rootView; it must run after the layout is inflated in
     * onCreateView.
     */
    private void initView() {
        userName = (FontTextView) rootView.findViewById(R.id.userName);
        userAddress = (FontTextView) rootView.findViewById(R.id.userAddress);
        userImage = (CircleImageView) rootView.findViewById(R.id.userImage);
        invitedText = (FontTextView) rootView.findViewById(R.id.invitedText);
        joinedText = (FontTextView) rootView.findViewById(R.id.joinedText);
        followingText = (FontTextView) rootView.findViewById(R.id.followingText);
        followersText = (FontTextView) rootView.findViewById(R.id.followersText);
        settingsText = (FontTextView) rootView.findViewById(R.id.settingsText);
        logoutText = (FontTextView) rootView.findViewById(R.id.logoutText);
        editProfileText = (FontTextView) rootView.findViewById(R.id.editProfileText);
        editPen = (ImageView) rootView.findViewById(R.id.edit_profile_pen);
    }

    @Override
    public void onResume() {
        super.onResume();
        getLocation();

    }

    private void cameraIntent() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 2 selects the camera branch in onActivityResult.
        startActivityForResult(intent, 2);
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_a_file)), 3);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // A capture intent with no output URI returns its bitmap in the extras under
                // "data".
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Preferences.getInstance(getActivity()).setUserImageBack(getBase64String(photo));
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedImageUri = data.getData();
                try {
                    // The full image is read through the content resolver. On IOException the
                    // trace is printed and nothing is stored.
                    Bitmap bm = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImageUri);
                    Preferences.getInstance(getActivity()).setUserImageBack(getBase64String(bm));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The bitmap is compressed to JPEG at quality 100 and then Base64-encoded. NO_WRAP keeps the
     * output on one line: for example, 3 bytes become 4 characters with no trailing newline.
     */
    private String getBase64String(Bitmap bmp) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

}
