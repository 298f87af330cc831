/*
 * Retrofit call that GETs the exec endpoint with id and sheet query parameters and returns a
 * Response.
 */
package app.series.api;

import com.draledor.web.model.Response;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SheetApi {
    @GET("exec?")
    Call<Response> getSheet(@Query("id") String id, @Query("sheet") String sheet);
}
