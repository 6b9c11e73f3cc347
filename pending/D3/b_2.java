/*
 * Abstract callback that receives an a_2 on success or an error string on failure.
 */
package D3;

public abstract class b_2 {

    public abstract void onSuccess(a_2 result);

    public abstract void onFailure(String error);
}
