// Stand-in for a_2: the push SDK's binding of an in-app message to its view.
package com.telnotec.sdk.inappmessaging.display;

public class a_2 {
}
