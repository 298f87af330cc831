package app.series.api;

import com.draledor.web.model.Response;

import j.d_2;
import j.f0.f_2;
import j.f0.t;

public interface SheetApi {
    @f_2("exec?")
    d_2<Response> getSheet(@t("id") String id, @t("sheet") String sheet);
}
