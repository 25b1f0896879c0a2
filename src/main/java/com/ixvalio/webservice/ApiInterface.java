/*
 * Declares the Retrofit service for the backend. Each method maps to one POST request: the
 * relative path comes from Constants.PARTIALS, and the body is the caller's HashMap, whose keys
 * come from Constants.Keys. Retrofit generates the implementation, resolves each path against the
 * base URL, and converts the map and the reply with whatever converter the Retrofit instance was
 * built with. Every method returns a Call that has not yet run, so nothing is sent until the
 * caller invokes execute or enqueue. Each Call can run only once; clone it to retry. Several paths
 * are shared by more than one method, and those methods differ only in how the reply is parsed.
 */
package com.ixvalio.webservice;

import com.ixvalio.webservice.entities.AcceptInvitationResponse;
import com.ixvalio.webservice.entities.AddAmountWallet;
import com.ixvalio.webservice.entities.ChangePasswordResponse;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.CreateTeamResponse;
import com.ixvalio.webservice.entities.EditProfileResponse;
import com.ixvalio.webservice.entities.FieldResponse;
import com.ixvalio.webservice.entities.FollowPlayerResponse;
import com.ixvalio.webservice.entities.FollowTeamResponse;
import com.ixvalio.webservice.entities.ForgetPasswordResponse;
import com.ixvalio.webservice.entities.GetAllUsersResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetMasterDataResponse;
import com.ixvalio.webservice.entities.GetUserDetailsResponse;
import com.ixvalio.webservice.entities.GetUserInvited;
import com.ixvalio.webservice.entities.GetUserResponse;
import com.ixvalio.webservice.entities.WalletResponse;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.RatingResponse;
import com.ixvalio.webservice.entities.RejectResponse;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.SignOutResponse;
import com.ixvalio.webservice.entities.SignUpResponse;
import com.ixvalio.webservice.entities.TeamListUser;
import com.ixvalio.webservice.entities.TransactionHistory;
import com.ixvalio.webservice.entities.UnFollowPlayer;
import com.ixvalio.webservice.entities.UnFollowTeamResponse;
import com.ixvalio.webservice.entities.WithdrawResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Retrofit sends whatever entries the caller put in the map. A key that is missing, or spelled
     * differently from the Keys constant, reaches the server as is.
     */
    @POST(Constants.PARTIALS.SIGN_UP)
    Call<SignUpResponse> signUp(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.SIGN_IN)
    Call<LogInResponse> signin(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.GetWalletAmount)
    Call<WalletResponse> getWallet(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.UpdateUserProfile)
    Call<EditProfileResponse> editProfile(@Body HashMap<String, Object> map);

    /**
     * Posts to the wallet's own AddAmountToWallet path.
     */
    @POST(Constants.PARTIALS.AddAmountToWallet)
    Call<AddAmountWallet> addAmmountWallet(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.FollowTeam)
    Call<FollowTeamResponse> followTeam(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.CreateTeam)
    Call<CreateTeamResponse> creatTeam(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.FollowPlayer)
    Call<FollowPlayerResponse> followPlayer(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.GetTeamList)
    Call<TeamListUser> getTeam(@Body HashMap<String, Object> map);

    /**
     * Posts to the ResetPassword path; no path is named for changing the password.
     */
    @POST(Constants.PARTIALS.ResetPassword)
    Call<ChangePasswordResponse> changePassword(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.UnFollowPlayer)
    Call<UnFollowPlayer> unFollow(@Body HashMap<String, Object> map);

    /**
     * Despite the get prefix, this posts to the CreateEvent path, so each execution sends a create
     * request.
     */
    @POST(Constants.PARTIALS.CREATE_GAME)
    Call<CreateEventResponse> getCreatedEvent(@Body HashMap<String, Object> map);

    /**
     * Posts to the same SendEventInvitation path as sendEventInvitation, but parses the reply as
     * GetUserResponse rather than SendEventInvitationResponse. Changing the response type of one
     * method does not affect the other.
     */
    @POST(Constants.PARTIALS.SendInvitation)
    Call<GetUserResponse> sendInvitation(@Body HashMap<String, Object> map);

    /**
     * getUser, getUserDetails and getAllusersList all post to the GetUser path, so the server
     * receives the same request for each. The only difference is the response type each method
     * parses into.
     */
    @POST(Constants.PARTIALS.GET_Users)
    Call<GetUserResponse> getUser(@Body HashMap<String, Object> map);

    /**
     * Posts to the RatePlayer path.
     */
    @POST(Constants.PARTIALS.Rate_user)
    Call<RatingResponse> rateParticipant(@Body HashMap<String, Object> map);

    /**
     * Has the same path and response type as getEventList, so the two methods are interchangeable
     * at the HTTP level.
     */
    @POST(Constants.PARTIALS.GET_EVENT_LIST)
    Call<GetEventListResponse> getEvent(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.join)
    Call<ResponseJoined> join(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.ForgetPassword)
    Call<ForgetPasswordResponse> forgetPassword(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.GetFieldList)
    Call<FieldResponse> field(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.AcceptEventInvitation)
    Call<AcceptInvitationResponse> accept(@Body HashMap<String, Object> map);

    /**
     * Posts to the WithdrawParticipation path.
     */
    @POST(Constants.PARTIALS.With_draw)
    Call<WithdrawResponse> withdraw(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.RejectEventInvitaion)
    Call<RejectResponse> reject(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.GetUsersTransaction)
    Call<TransactionHistory> getTrasactionHistory(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.GetInvited)
    Call<GetUserInvited> getUserInvited(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.UnFollowTeam)
    Call<UnFollowTeamResponse> unFollowTeam(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.GET_GAME_LIST)
    Call<GetEventListResponse> getEventList(@Body HashMap<String, Object> hashMap);

    @POST(Constants.PARTIALS.SEND_INVITATION)
    Call<SendEventInvitationResponse> sendEventInvitation(@Body HashMap<String, Object> hashMap);

    @POST(Constants.PARTIALS.GET_MASTER_DATA)
    Call<GetMasterDataResponse> getMasterData(@Body HashMap<String, Object> map);

    /**
     * This uses the same path and response type as getMasterData, with the data type given by
     * the caller.
     */
    @POST(Constants.PARTIALS.GET_MASTER_DATA)
    Call<GetMasterDataResponse> getMaterDataGame(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.LOGOUT)
    Call<SignOutResponse> logout(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.GET_USER_DETAILS)
    Call<GetUserDetailsResponse> getUserDetails(@Body HashMap<String, Object> map);

    @POST(Constants.PARTIALS.GetUser)
    Call<GetAllUsersResponse> getAllusersList(@Body HashMap<String, Object> map);

}
