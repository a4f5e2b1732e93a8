/*
 * One bid submission: comma-separated amounts, and the digits of the open or the close session.
 */
package com.zenvetec.bbazjannkal777j.model;

public class GameResultSendData {
    public final String token, username, amount, game_id, game_name, session, open_digit, close_digit, open_panna, close_panna, game_type;
    /** The final stage that GGameStage chose ("8", "9" or "10"); none for the other bids. */
    public String stage;

    public GameResultSendData(String token, String username, String amount, String gameId, String gameName, String session,
                              String openDigit, String closeDigit, String openPanna, String closePanna, String gameType) {
        this.token = token;
        this.username = username;
        this.amount = amount;
        this.game_id = gameId;
        this.game_name = gameName;
        this.session = session;
        this.open_digit = openDigit;
        this.close_digit = closeDigit;
        this.open_panna = openPanna;
        this.close_panna = closePanna;
        this.game_type = gameType;
    }
}
