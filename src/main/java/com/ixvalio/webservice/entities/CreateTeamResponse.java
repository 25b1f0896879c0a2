/*
 * Holds the reply to a team-creation call as a tree of plain mutable objects: an outer wrapper, a
 * result bean with a success flag and an error-detail bean, and a data bean with fields named for
 * a team. Each setter stores what it receives and each getter returns it unchanged, with no checks
 * or copying. Callers read down the chain getCreateTeamResult().getData() and must null-check each
 * step.
 */
package com.ixvalio.webservice.entities;

public class CreateTeamResponse {

    /**
     * This is a reference field, so it is null until the setter runs. Any chained read through it
     * needs a null check first.
     */
    private CreateTeamResultBean CreateTeamResult;

    public CreateTeamResultBean getCreateTeamResult() {
        return CreateTeamResult;
    }

    /**
     * The parameter reuses the nested class's own name. Inside this method that identifier means
     * the parameter, so the assignment stores the argument, null included.
     */
    public void setCreateTeamResult(CreateTeamResultBean CreateTeamResultBean) {
        this.CreateTeamResult = CreateTeamResultBean;
    }

    /**
     * This is a static nested type, so it can be built without an outer instance. Its
     * ErrorDetailBean and DataBean are distinct classes from the like-named types in the other
     * response classes, and are not assignable to them.
     */
    public static class CreateTeamResultBean {

        private DataBean Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * This flag starts false. A result bean whose flag was never set therefore reads the same
         * as a failed call.
         */
        private boolean Result;

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean DataBean) {
            this.Data = DataBean;
        }

        public ErrorDetailBean getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(ErrorDetailBean ErrorDetailBean) {
            this.ErrorDetail = ErrorDetailBean;
        }

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        public static class DataBean {

            private String __type;
            private String Description;
            /**
             * Game and the lst fields typed Object accept any value, so a caller must test the
             * runtime type before casting. lstPlayerIds is the one String among them, and it is
             * held whole with no splitting here.
             */
            private Object Game;
            /**
             * Int fields start at 0, so an unset GameId, TeamId or TeamRating cannot be told apart
             * from a real 0.
             */
            private int GameId;
            private boolean IsFollowing;
            private int TeamId;
            private String TeamImageURL;
            private String TeamName;
            private int TeamRating;
            private Object lstAllPlayers;
            private Object lstGame;
            private String lstPlayerIds;
            private Object lstTeam;
            private Object lstTeamPlayers;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getGame() {
                return Game;
            }

            public void setGame(Object Game) {
                this.Game = Game;
            }

            public int getGameId() {
                return GameId;
            }

            public void setGameId(int GameId) {
                this.GameId = GameId;
            }

            /**
             * Under the JavaBeans naming rule, introspection of isIsFollowing yields a property
             * called isFollowing.
             */
            public boolean isIsFollowing() {
                return IsFollowing;
            }

            public void setIsFollowing(boolean IsFollowing) {
                this.IsFollowing = IsFollowing;
            }

            public int getTeamId() {
                return TeamId;
            }

            public void setTeamId(int TeamId) {
                this.TeamId = TeamId;
            }

            public String getTeamImageURL() {
                return TeamImageURL;
            }

            public void setTeamImageURL(String TeamImageURL) {
                this.TeamImageURL = TeamImageURL;
            }

            public String getTeamName() {
                return TeamName;
            }

            public void setTeamName(String TeamName) {
                this.TeamName = TeamName;
            }

            public int getTeamRating() {
                return TeamRating;
            }

            public void setTeamRating(int TeamRating) {
                this.TeamRating = TeamRating;
            }

            public Object getLstAllPlayers() {
                return lstAllPlayers;
            }

            public void setLstAllPlayers(Object lstAllPlayers) {
                this.lstAllPlayers = lstAllPlayers;
            }

            public Object getLstGame() {
                return lstGame;
            }

            public void setLstGame(Object lstGame) {
                this.lstGame = lstGame;
            }

            public String getLstPlayerIds() {
                return lstPlayerIds;
            }

            public void setLstPlayerIds(String lstPlayerIds) {
                this.lstPlayerIds = lstPlayerIds;
            }

            public Object getLstTeam() {
                return lstTeam;
            }

            public void setLstTeam(Object lstTeam) {
                this.lstTeam = lstTeam;
            }

            public Object getLstTeamPlayers() {
                return lstTeamPlayers;
            }

            public void setLstTeamPlayers(Object lstTeamPlayers) {
                this.lstTeamPlayers = lstTeamPlayers;
            }
        }

        /**
         * This class only holds two strings and has no link to Result. Nothing here stops a true
         * flag from sitting beside a filled error bean.
         */
        public static class ErrorDetailBean {

            private String ErrorDetails;
            private String ErrorMessage;

            public String getErrorDetails() {
                return ErrorDetails;
            }

            public void setErrorDetails(String ErrorDetails) {
                this.ErrorDetails = ErrorDetails;
            }

            public String getErrorMessage() {
                return ErrorMessage;
            }

            public void setErrorMessage(String ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }
        }
    }
}
