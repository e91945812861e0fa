/*
 * Lists app stores with int codes; current returns the first constant whose code is 0, otherwise
 * GOOGLE_PLAY.
 */
package com.mivorio.dev302701.app288073;

public enum AppStore
{
	GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2)
    ;
	
	private final int code;
    private AppStore(int code) { this.code = code; }
    /**
     * With the codes shown, GOOGLE_PLAY has code 0, so the first test selects it.
     */
    public static AppStore current()
    {
    	return
    			GOOGLE_PLAY.code == 0 ? 
    					GOOGLE_PLAY : 
					AMAZON_APP_STORE.code == 0 ? 
		    				AMAZON_APP_STORE : 
						SAMSUNG_APP_STORE.code == 0 ? 
								SAMSUNG_APP_STORE : 
							GOOGLE_PLAY;
    }
}
