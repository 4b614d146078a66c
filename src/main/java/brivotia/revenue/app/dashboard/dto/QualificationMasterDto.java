/*
 * Holds two lists of course names, professional and technical, with plain accessors and no Gson
 * annotations; both lists stay null until set, and the setters keep the caller's list reference
 * rather than a copy.
 */
package brivotia.revenue.app.dashboard.dto;

import java.util.List;

public class QualificationMasterDto {

    List<String> professionalCourse;
    List<String> technicalCourse;

    public List<String> getProfessionalCourse() {
        return professionalCourse;
    }

    public void setProfessionalCourse(List<String> professionalCourse) {
        this.professionalCourse = professionalCourse;
    }

    public List<String> getTechnicalCourse() {
        return technicalCourse;
    }

    public void setTechnicalCourse(List<String> technicalCourse) {
        this.technicalCourse = technicalCourse;
    }
}
