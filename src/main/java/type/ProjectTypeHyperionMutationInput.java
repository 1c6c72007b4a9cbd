/*
 * Holds a fixed set of optional GraphQL input values and turns them into request variables through
 * Apollo's InputType interface. Callers create an instance through the nested Builder, whose
 * fields all start absent. Its plain setters wrap a raw value, null included, as defined, while
 * its ...Input setters take an Input wrapper as given. build() passes every Builder field by
 * position into the package-private constructor, and the getters then expose each value but not
 * whether it was defined. marshaller() returns an object whose marshal method writes only the
 * defined fields to an InputFieldWriter, in field order, while equals and a cached hashCode cover
 * those same fields.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Immutable once built: every field is final and assigned only in the constructor, so the
 * marshaller, equals and the cached hash code all see the same values for the life of an instance.
 * The class is final, so equals never meets a subclass instance.
 */
public final class ProjectTypeHyperionMutationInput implements InputType {
  /**
   * Each field holds an Input wrapper rather than a raw value, so the object can tell a field that
   * was never set (defined is false) from one set to null (defined is true, value null); marshal
   * writes only the defined ones. The declaration order of these fields is the order in which
   * marshal writes keys, hashCode mixes hashes and equals compares.
   */
  private final Input<Integer> establishment;

  private final Input<Integer> status;

  private final Input<String> forYear;

  private final Input<String> mark;

  private final Input<String> offertSum;

  private final Input<String> offertSumWork;

  private final Input<String> invoicedInOtherSystem;

  private final Input<String> weekendHourProcent;

  private final Input<Integer> availableForTimeReport;

  private final Input<String> systemTypeCode;

  private final Input<Integer> allowSubcontractorToAdSubcontractors;

  private final Input<Integer> deleted;

  private final Input<Integer> id;

  private final Input<String> createdTimeStamp;

  private final Input<String> trueId;

  private final Input<Integer> createdBy;

  private final Input<Integer> companyId;

  private final Input<Integer> client;

  private final Input<String> madeBy;

  private final Input<String> startDate;

  private final Input<String> endDate;

  private final Input<String> workBuisness;

  private final Input<String> orgNr;

  private final Input<String> procent;

  private final Input<String> created;

  private final Input<String> milePrice;

  private final Input<String> hourWage;

  private final Input<Integer> offertId;

  private final Input<Integer> offerId;

  private final Input<String> mileCost;

  private final Input<String> privMileCost;

  private final Input<String> socialInsurance;

  private final Input<String> trakHalfDayPrice;

  private final Input<String> trakDayPrice;

  private final Input<String> trakNightPrice;

  private final Input<String> shortMessage;

  private final Input<String> orderNumber;

  private final Input<String> color;

  private final Input<Integer> typeId;

  private final Input<String> constructionSiteNumber;

  private final Input<String> isId06;

  private final Input<Integer> parentId;

  private final Input<Integer> subcontractorRelationToProjectId;

  /**
   * The only list-valued field. When its value is non-null, marshal writes the items one by one as
   * ints. When the field is defined but its value is null, marshal writes a null list rather than
   * an empty one.
   */
  private final Input<List<Integer>> defaultTodos;

  /**
   * The only Boolean field; it is written with writeBoolean, while every other scalar field goes
   * through writeInt or writeString according to its declared type.
   */
  private final Input<Boolean> validateOnHyperionMutation;

  /**
   * Cache for hashCode, valid only once $hashCodeMemoized is true; transient keeps it out of Java
   * serialization, and volatile makes a value written by one thread visible to others.
   */
  private volatile transient int $hashCode;

  /**
   * Set to true only after $hashCode has been stored, so a thread that reads true also reads the
   * finished hash rather than the default 0.
   */
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private, so code outside the package builds instances only through Builder. No
   * argument is checked for null here; the getters, marshal, equals and hashCode dereference every
   * field, so each Input must be non-null, which the Builder keeps by starting every field at
   * Input.absent() and rejecting null in its ...Input setters.
   */
  ProjectTypeHyperionMutationInput(Input<Integer> establishment, Input<Integer> status,
      Input<String> forYear, Input<String> mark, Input<String> offertSum,
      Input<String> offertSumWork, Input<String> invoicedInOtherSystem,
      Input<String> weekendHourProcent, Input<Integer> availableForTimeReport,
      Input<String> systemTypeCode, Input<Integer> allowSubcontractorToAdSubcontractors,
      Input<Integer> deleted, Input<Integer> id, Input<String> createdTimeStamp,
      Input<String> trueId, Input<Integer> createdBy, Input<Integer> companyId,
      Input<Integer> client, Input<String> madeBy, Input<String> startDate, Input<String> endDate,
      Input<String> workBuisness, Input<String> orgNr, Input<String> procent, Input<String> created,
      Input<String> milePrice, Input<String> hourWage, Input<Integer> offertId,
      Input<Integer> offerId, Input<String> mileCost, Input<String> privMileCost,
      Input<String> socialInsurance, Input<String> trakHalfDayPrice, Input<String> trakDayPrice,
      Input<String> trakNightPrice, Input<String> shortMessage, Input<String> orderNumber,
      Input<String> color, Input<Integer> typeId, Input<String> constructionSiteNumber,
      Input<String> isId06, Input<Integer> parentId, Input<Integer> subcontractorRelationToProjectId,
      Input<List<Integer>> defaultTodos, Input<Boolean> validateOnHyperionMutation) {
    this.establishment = establishment;
    this.status = status;
    this.forYear = forYear;
    this.mark = mark;
    this.offertSum = offertSum;
    this.offertSumWork = offertSumWork;
    this.invoicedInOtherSystem = invoicedInOtherSystem;
    this.weekendHourProcent = weekendHourProcent;
    this.availableForTimeReport = availableForTimeReport;
    this.systemTypeCode = systemTypeCode;
    this.allowSubcontractorToAdSubcontractors = allowSubcontractorToAdSubcontractors;
    this.deleted = deleted;
    this.id = id;
    this.createdTimeStamp = createdTimeStamp;
    this.trueId = trueId;
    this.createdBy = createdBy;
    this.companyId = companyId;
    this.client = client;
    this.madeBy = madeBy;
    this.startDate = startDate;
    this.endDate = endDate;
    this.workBuisness = workBuisness;
    this.orgNr = orgNr;
    this.procent = procent;
    this.created = created;
    this.milePrice = milePrice;
    this.hourWage = hourWage;
    this.offertId = offertId;
    this.offerId = offerId;
    this.mileCost = mileCost;
    this.privMileCost = privMileCost;
    this.socialInsurance = socialInsurance;
    this.trakHalfDayPrice = trakHalfDayPrice;
    this.trakDayPrice = trakDayPrice;
    this.trakNightPrice = trakNightPrice;
    this.shortMessage = shortMessage;
    this.orderNumber = orderNumber;
    this.color = color;
    this.typeId = typeId;
    this.constructionSiteNumber = constructionSiteNumber;
    this.isId06 = isId06;
    this.parentId = parentId;
    this.subcontractorRelationToProjectId = subcontractorRelationToProjectId;
    this.defaultTodos = defaultTodos;
    this.validateOnHyperionMutation = validateOnHyperionMutation;
  }

  /**
   * Returns only the wrapped value: null here means either that the field was never set or that it
   * was set to null, and the getters offer no way to tell the two apart. The same holds for every
   * getter below.
   */
  public Integer establishment() {
    return this.establishment.value;
  }

  public Integer status() {
    return this.status.value;
  }

  public String forYear() {
    return this.forYear.value;
  }

  public String mark() {
    return this.mark.value;
  }

  public String offertSum() {
    return this.offertSum.value;
  }

  public String offertSumWork() {
    return this.offertSumWork.value;
  }

  public String invoicedInOtherSystem() {
    return this.invoicedInOtherSystem.value;
  }

  public String weekendHourProcent() {
    return this.weekendHourProcent.value;
  }

  public Integer availableForTimeReport() {
    return this.availableForTimeReport.value;
  }

  public String systemTypeCode() {
    return this.systemTypeCode.value;
  }

  public Integer allowSubcontractorToAdSubcontractors() {
    return this.allowSubcontractorToAdSubcontractors.value;
  }

  public Integer deleted() {
    return this.deleted.value;
  }

  /**
   * Returns an Integer, so a caller that unboxes the result into an int gets a
   * NullPointerException whenever the value is null, whether the field was absent or explicitly
   * set to null.
   */
  public Integer id() {
    return this.id.value;
  }

  public String createdTimeStamp() {
    return this.createdTimeStamp.value;
  }

  public String trueId() {
    return this.trueId.value;
  }

  public Integer createdBy() {
    return this.createdBy.value;
  }

  public Integer companyId() {
    return this.companyId.value;
  }

  public Integer client() {
    return this.client.value;
  }

  public String madeBy() {
    return this.madeBy.value;
  }

  public String startDate() {
    return this.startDate.value;
  }

  public String endDate() {
    return this.endDate.value;
  }

  public String workBuisness() {
    return this.workBuisness.value;
  }

  public String orgNr() {
    return this.orgNr.value;
  }

  public String procent() {
    return this.procent.value;
  }

  public String created() {
    return this.created.value;
  }

  public String milePrice() {
    return this.milePrice.value;
  }

  public String hourWage() {
    return this.hourWage.value;
  }

  public Integer offertId() {
    return this.offertId.value;
  }

  public Integer offerId() {
    return this.offerId.value;
  }

  public String mileCost() {
    return this.mileCost.value;
  }

  public String privMileCost() {
    return this.privMileCost.value;
  }

  public String socialInsurance() {
    return this.socialInsurance.value;
  }

  public String trakHalfDayPrice() {
    return this.trakHalfDayPrice.value;
  }

  public String trakDayPrice() {
    return this.trakDayPrice.value;
  }

  public String trakNightPrice() {
    return this.trakNightPrice.value;
  }

  public String shortMessage() {
    return this.shortMessage.value;
  }

  public String orderNumber() {
    return this.orderNumber.value;
  }

  public String color() {
    return this.color.value;
  }

  public Integer typeId() {
    return this.typeId.value;
  }

  public String constructionSiteNumber() {
    return this.constructionSiteNumber.value;
  }

  public String isId06() {
    return this.isId06.value;
  }

  public Integer parentId() {
    return this.parentId.value;
  }

  public Integer subcontractorRelationToProjectId() {
    return this.subcontractorRelationToProjectId.value;
  }

  /**
   * Returns the list reference stored in the Input; this getter makes no copy of its own, and
   * marshal reads that same reference when it writes the items.
   */
  public List<Integer> defaultTodos() {
    return this.defaultTodos.value;
  }

  /**
   * Boolean rather than boolean, so the result is null when the field is absent or set to null;
   * using it directly in an if test would unbox it and throw in that case.
   */
  public Boolean validateOnHyperionMutation() {
    return this.validateOnHyperionMutation.value;
  }

  /**
   * The only way to get a Builder from outside the package, since the Builder constructor is
   * package-private; each call returns a fresh Builder with every field absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new anonymous marshaller on every call; it reads the fields of this instance when
   * marshal runs, which gives the same output each time because the fields are final.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      // Walks the fields in declaration order and, for each one whose Input is defined, writes one
      // key named after the field with the writer method that matches its type. A field left
      // absent produces no key at all, so an instance built with no setter calls writes nothing.
      public void marshal(InputFieldWriter writer) throws IOException {
        // The defined check is what separates omitting a key from sending null: without it, every
        // absent field would be written as a null value.
        if (ProjectTypeHyperionMutationInput.this.establishment.defined) {
          // The value may be null when the field was set to null, and it is passed to writeInt as
          // it is, so the key is written with a null value rather than skipped.
          writer.writeInt("establishment", ProjectTypeHyperionMutationInput.this.establishment.value);
        }
        if (ProjectTypeHyperionMutationInput.this.status.defined) {
          writer.writeInt("status", ProjectTypeHyperionMutationInput.this.status.value);
        }
        if (ProjectTypeHyperionMutationInput.this.forYear.defined) {
          writer.writeString("forYear", ProjectTypeHyperionMutationInput.this.forYear.value);
        }
        if (ProjectTypeHyperionMutationInput.this.mark.defined) {
          writer.writeString("mark", ProjectTypeHyperionMutationInput.this.mark.value);
        }
        if (ProjectTypeHyperionMutationInput.this.offertSum.defined) {
          writer.writeString("offertSum", ProjectTypeHyperionMutationInput.this.offertSum.value);
        }
        if (ProjectTypeHyperionMutationInput.this.offertSumWork.defined) {
          writer.writeString("offertSumWork", ProjectTypeHyperionMutationInput.this.offertSumWork.value);
        }
        if (ProjectTypeHyperionMutationInput.this.invoicedInOtherSystem.defined) {
          writer.writeString("invoicedInOtherSystem", ProjectTypeHyperionMutationInput.this.invoicedInOtherSystem.value);
        }
        if (ProjectTypeHyperionMutationInput.this.weekendHourProcent.defined) {
          writer.writeString("weekendHourProcent", ProjectTypeHyperionMutationInput.this.weekendHourProcent.value);
        }
        if (ProjectTypeHyperionMutationInput.this.availableForTimeReport.defined) {
          writer.writeInt("availableForTimeReport", ProjectTypeHyperionMutationInput.this.availableForTimeReport.value);
        }
        if (ProjectTypeHyperionMutationInput.this.systemTypeCode.defined) {
          writer.writeString("systemTypeCode", ProjectTypeHyperionMutationInput.this.systemTypeCode.value);
        }
        if (ProjectTypeHyperionMutationInput.this.allowSubcontractorToAdSubcontractors.defined) {
          writer.writeInt("allowSubcontractorToAdSubcontractors", ProjectTypeHyperionMutationInput.this.allowSubcontractorToAdSubcontractors.value);
        }
        if (ProjectTypeHyperionMutationInput.this.deleted.defined) {
          writer.writeInt("deleted", ProjectTypeHyperionMutationInput.this.deleted.value);
        }
        // id is written like any other int field; nothing in this class requires it or treats it
        // specially.
        if (ProjectTypeHyperionMutationInput.this.id.defined) {
          writer.writeInt("id", ProjectTypeHyperionMutationInput.this.id.value);
        }
        if (ProjectTypeHyperionMutationInput.this.createdTimeStamp.defined) {
          writer.writeString("createdTimeStamp", ProjectTypeHyperionMutationInput.this.createdTimeStamp.value);
        }
        if (ProjectTypeHyperionMutationInput.this.trueId.defined) {
          writer.writeString("trueId", ProjectTypeHyperionMutationInput.this.trueId.value);
        }
        if (ProjectTypeHyperionMutationInput.this.createdBy.defined) {
          writer.writeInt("createdBy", ProjectTypeHyperionMutationInput.this.createdBy.value);
        }
        if (ProjectTypeHyperionMutationInput.this.companyId.defined) {
          writer.writeInt("companyId", ProjectTypeHyperionMutationInput.this.companyId.value);
        }
        if (ProjectTypeHyperionMutationInput.this.client.defined) {
          writer.writeInt("client", ProjectTypeHyperionMutationInput.this.client.value);
        }
        if (ProjectTypeHyperionMutationInput.this.madeBy.defined) {
          writer.writeString("madeBy", ProjectTypeHyperionMutationInput.this.madeBy.value);
        }
        if (ProjectTypeHyperionMutationInput.this.startDate.defined) {
          writer.writeString("startDate", ProjectTypeHyperionMutationInput.this.startDate.value);
        }
        if (ProjectTypeHyperionMutationInput.this.endDate.defined) {
          writer.writeString("endDate", ProjectTypeHyperionMutationInput.this.endDate.value);
        }
        if (ProjectTypeHyperionMutationInput.this.workBuisness.defined) {
          writer.writeString("workBuisness", ProjectTypeHyperionMutationInput.this.workBuisness.value);
        }
        if (ProjectTypeHyperionMutationInput.this.orgNr.defined) {
          writer.writeString("orgNr", ProjectTypeHyperionMutationInput.this.orgNr.value);
        }
        if (ProjectTypeHyperionMutationInput.this.procent.defined) {
          writer.writeString("procent", ProjectTypeHyperionMutationInput.this.procent.value);
        }
        if (ProjectTypeHyperionMutationInput.this.created.defined) {
          writer.writeString("created", ProjectTypeHyperionMutationInput.this.created.value);
        }
        if (ProjectTypeHyperionMutationInput.this.milePrice.defined) {
          writer.writeString("milePrice", ProjectTypeHyperionMutationInput.this.milePrice.value);
        }
        if (ProjectTypeHyperionMutationInput.this.hourWage.defined) {
          writer.writeString("hourWage", ProjectTypeHyperionMutationInput.this.hourWage.value);
        }
        if (ProjectTypeHyperionMutationInput.this.offertId.defined) {
          writer.writeInt("offertId", ProjectTypeHyperionMutationInput.this.offertId.value);
        }
        if (ProjectTypeHyperionMutationInput.this.offerId.defined) {
          writer.writeInt("offerId", ProjectTypeHyperionMutationInput.this.offerId.value);
        }
        if (ProjectTypeHyperionMutationInput.this.mileCost.defined) {
          writer.writeString("mileCost", ProjectTypeHyperionMutationInput.this.mileCost.value);
        }
        if (ProjectTypeHyperionMutationInput.this.privMileCost.defined) {
          writer.writeString("privMileCost", ProjectTypeHyperionMutationInput.this.privMileCost.value);
        }
        if (ProjectTypeHyperionMutationInput.this.socialInsurance.defined) {
          writer.writeString("socialInsurance", ProjectTypeHyperionMutationInput.this.socialInsurance.value);
        }
        if (ProjectTypeHyperionMutationInput.this.trakHalfDayPrice.defined) {
          writer.writeString("trakHalfDayPrice", ProjectTypeHyperionMutationInput.this.trakHalfDayPrice.value);
        }
        if (ProjectTypeHyperionMutationInput.this.trakDayPrice.defined) {
          writer.writeString("trakDayPrice", ProjectTypeHyperionMutationInput.this.trakDayPrice.value);
        }
        if (ProjectTypeHyperionMutationInput.this.trakNightPrice.defined) {
          writer.writeString("trakNightPrice", ProjectTypeHyperionMutationInput.this.trakNightPrice.value);
        }
        if (ProjectTypeHyperionMutationInput.this.shortMessage.defined) {
          writer.writeString("shortMessage", ProjectTypeHyperionMutationInput.this.shortMessage.value);
        }
        if (ProjectTypeHyperionMutationInput.this.orderNumber.defined) {
          writer.writeString("orderNumber", ProjectTypeHyperionMutationInput.this.orderNumber.value);
        }
        if (ProjectTypeHyperionMutationInput.this.color.defined) {
          writer.writeString("color", ProjectTypeHyperionMutationInput.this.color.value);
        }
        if (ProjectTypeHyperionMutationInput.this.typeId.defined) {
          writer.writeInt("typeId", ProjectTypeHyperionMutationInput.this.typeId.value);
        }
        if (ProjectTypeHyperionMutationInput.this.constructionSiteNumber.defined) {
          writer.writeString("constructionSiteNumber", ProjectTypeHyperionMutationInput.this.constructionSiteNumber.value);
        }
        if (ProjectTypeHyperionMutationInput.this.isId06.defined) {
          writer.writeString("isId06", ProjectTypeHyperionMutationInput.this.isId06.value);
        }
        if (ProjectTypeHyperionMutationInput.this.parentId.defined) {
          writer.writeInt("parentId", ProjectTypeHyperionMutationInput.this.parentId.value);
        }
        if (ProjectTypeHyperionMutationInput.this.subcontractorRelationToProjectId.defined) {
          writer.writeInt("subcontractorRelationToProjectId", ProjectTypeHyperionMutationInput.this.subcontractorRelationToProjectId.value);
        }
        // Lists need a ListWriter callback instead of a plain value, which is why this branch
        // differs from the scalar ones above.
        if (ProjectTypeHyperionMutationInput.this.defaultTodos.defined) {
          // A defined but null list is written by passing a null ListWriter; otherwise an
          // anonymous ListWriter is created whose write method emits the items when the writer
          // calls it.
          writer.writeList("defaultTodos", (ProjectTypeHyperionMutationInput.this.defaultTodos.value != null) ? new InputFieldWriter.ListWriter() {
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  // Items go out in the list's iteration order, one writeInt per element; for
                  // example a list holding 3 and 7 writes 3 then 7, and an empty list yields a key
                  // with no items, which differs from the null case above.
                  for (Integer $item : ProjectTypeHyperionMutationInput.this.defaultTodos.value) {
                    listItemWriter.writeInt($item);
                  }
                }
              } : null);
        }
        // Last key written, so it is the final entry the writer receives for this object.
        if (ProjectTypeHyperionMutationInput.this.validateOnHyperionMutation.defined) {
          writer.writeBoolean("validateOnHyperionMutation", ProjectTypeHyperionMutationInput.this.validateOnHyperionMutation.value);
        }
      }
    };
  }

  /**
   * Mixes each field's Input hash in field order, multiplying by 1000003 and then XORing each one
   * in. It uses the same fields that equals compares, so equal instances get equal hashes. The
   * result is computed on the first call and cached.
   */
  public int hashCode() {
    // Two threads may both see false and both compute the hash; that only repeats work, because
    // the fields are final and both arrive at the same number.
    if (!this.$hashCodeMemoized) {
      // Worked start: h is 1, becomes 1000003 after the first multiply, is XORed with
      // establishment's hash, and is multiplied again; if that hash is 0, 1000003 times 1000003 is
      // 1000006000009, which wraps in int arithmetic to -721379959 before status is mixed in.
      // Overflow is expected and never throws.
      int h = 1;
      // Multiplying before each XOR makes the result depend on field order, so the same values
      // placed in different fields usually hash differently.
      h *= 1000003;
      h ^= this.establishment.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      h ^= this.forYear.hashCode();
      h *= 1000003;
      h ^= this.mark.hashCode();
      h *= 1000003;
      h ^= this.offertSum.hashCode();
      h *= 1000003;
      h ^= this.offertSumWork.hashCode();
      h *= 1000003;
      h ^= this.invoicedInOtherSystem.hashCode();
      h *= 1000003;
      h ^= this.weekendHourProcent.hashCode();
      h *= 1000003;
      h ^= this.availableForTimeReport.hashCode();
      h *= 1000003;
      h ^= this.systemTypeCode.hashCode();
      h *= 1000003;
      h ^= this.allowSubcontractorToAdSubcontractors.hashCode();
      h *= 1000003;
      h ^= this.deleted.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.createdTimeStamp.hashCode();
      h *= 1000003;
      h ^= this.trueId.hashCode();
      h *= 1000003;
      h ^= this.createdBy.hashCode();
      h *= 1000003;
      h ^= this.companyId.hashCode();
      h *= 1000003;
      h ^= this.client.hashCode();
      h *= 1000003;
      h ^= this.madeBy.hashCode();
      h *= 1000003;
      h ^= this.startDate.hashCode();
      h *= 1000003;
      h ^= this.endDate.hashCode();
      h *= 1000003;
      h ^= this.workBuisness.hashCode();
      h *= 1000003;
      h ^= this.orgNr.hashCode();
      h *= 1000003;
      h ^= this.procent.hashCode();
      h *= 1000003;
      h ^= this.created.hashCode();
      h *= 1000003;
      h ^= this.milePrice.hashCode();
      h *= 1000003;
      h ^= this.hourWage.hashCode();
      h *= 1000003;
      h ^= this.offertId.hashCode();
      h *= 1000003;
      h ^= this.offerId.hashCode();
      h *= 1000003;
      h ^= this.mileCost.hashCode();
      h *= 1000003;
      h ^= this.privMileCost.hashCode();
      h *= 1000003;
      h ^= this.socialInsurance.hashCode();
      h *= 1000003;
      h ^= this.trakHalfDayPrice.hashCode();
      h *= 1000003;
      h ^= this.trakDayPrice.hashCode();
      h *= 1000003;
      h ^= this.trakNightPrice.hashCode();
      h *= 1000003;
      h ^= this.shortMessage.hashCode();
      h *= 1000003;
      h ^= this.orderNumber.hashCode();
      h *= 1000003;
      h ^= this.color.hashCode();
      h *= 1000003;
      h ^= this.typeId.hashCode();
      h *= 1000003;
      h ^= this.constructionSiteNumber.hashCode();
      h *= 1000003;
      h ^= this.isId06.hashCode();
      h *= 1000003;
      h ^= this.parentId.hashCode();
      h *= 1000003;
      h ^= this.subcontractorRelationToProjectId.hashCode();
      h *= 1000003;
      h ^= this.defaultTodos.hashCode();
      h *= 1000003;
      // The last field mixed in; no multiply follows it, so its hash only affects the low-order
      // mixing of the final value through the XOR.
      h ^= this.validateOnHyperionMutation.hashCode();
      // The hash is stored before the flag is set; with both fields volatile, a reader that sees
      // the flag true is guaranteed to see this value. Swapping these two lines would let another
      // thread return 0.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    // Reached both after computing and on later calls, when the cached value is returned without
    // touching the fields.
    return this.$hashCode;
  }

  /**
   * Equality is field by field through each Input's own equals, so whether an absent field equals
   * an explicit null one is decided by Input, not here. The cached hash is not consulted.
   */
  public boolean equals(Object o) {
    // Identity shortcut that skips comparing every field when an instance is compared with itself.
    if (o == this)
      return true;
    // instanceof is false for null, so equals(null) returns false without a separate null check.
    if (o instanceof ProjectTypeHyperionMutationInput) {
      ProjectTypeHyperionMutationInput that = (ProjectTypeHyperionMutationInput)o;
      // The && chain stops at the first differing field, in declaration order, so a mismatch in
      // establishment is found without reading the rest.
      return (this.establishment.equals(that.establishment) && this.status
        .equals(that.status) && this.forYear
        .equals(that.forYear) && this.mark
        .equals(that.mark) && this.offertSum
        .equals(that.offertSum) && this.offertSumWork
        .equals(that.offertSumWork) && this.invoicedInOtherSystem
        .equals(that.invoicedInOtherSystem) && this.weekendHourProcent
        .equals(that.weekendHourProcent) && this.availableForTimeReport
        .equals(that.availableForTimeReport) && this.systemTypeCode
        .equals(that.systemTypeCode) && this.allowSubcontractorToAdSubcontractors
        .equals(that.allowSubcontractorToAdSubcontractors) && this.deleted
        .equals(that.deleted) && this.id
        .equals(that.id) && this.createdTimeStamp
        .equals(that.createdTimeStamp) && this.trueId
        .equals(that.trueId) && this.createdBy
        .equals(that.createdBy) && this.companyId
        .equals(that.companyId) && this.client
        .equals(that.client) && this.madeBy
        .equals(that.madeBy) && this.startDate
        .equals(that.startDate) && this.endDate
        .equals(that.endDate) && this.workBuisness
        .equals(that.workBuisness) && this.orgNr
        .equals(that.orgNr) && this.procent
        .equals(that.procent) && this.created
        .equals(that.created) && this.milePrice
        .equals(that.milePrice) && this.hourWage
        .equals(that.hourWage) && this.offertId
        .equals(that.offertId) && this.offerId
        .equals(that.offerId) && this.mileCost
        .equals(that.mileCost) && this.privMileCost
        .equals(that.privMileCost) && this.socialInsurance
        .equals(that.socialInsurance) && this.trakHalfDayPrice
        .equals(that.trakHalfDayPrice) && this.trakDayPrice
        .equals(that.trakDayPrice) && this.trakNightPrice
        .equals(that.trakNightPrice) && this.shortMessage
        .equals(that.shortMessage) && this.orderNumber
        .equals(that.orderNumber) && this.color
        .equals(that.color) && this.typeId
        .equals(that.typeId) && this.constructionSiteNumber
        .equals(that.constructionSiteNumber) && this.isId06
        .equals(that.isId06) && this.parentId
        .equals(that.parentId) && this.subcontractorRelationToProjectId
        .equals(that.subcontractorRelationToProjectId) && this.defaultTodos
        .equals(that.defaultTodos) && this.validateOnHyperionMutation
        .equals(that.validateOnHyperionMutation));
    }
    // Any object that is not of this class, null included, is unequal.
    return false;
  }

  /**
   * Mutable, chainable builder: each setter replaces one field and returns this. build() can be
   * called repeatedly, and each call produces a new instance holding the Input references current
   * at that moment. Later setter calls do not change instances already built, because setters
   * reassign the Builder field rather than alter the Input the instance holds.
   */
  public static final class Builder {
    /**
     * All fields start absent, so any field never set is left out of the marshalled output
     * entirely.
     */
    private Input<Integer> establishment = Input.absent();

    private Input<Integer> status = Input.absent();

    private Input<String> forYear = Input.absent();

    private Input<String> mark = Input.absent();

    private Input<String> offertSum = Input.absent();

    private Input<String> offertSumWork = Input.absent();

    private Input<String> invoicedInOtherSystem = Input.absent();

    private Input<String> weekendHourProcent = Input.absent();

    private Input<Integer> availableForTimeReport = Input.absent();

    private Input<String> systemTypeCode = Input.absent();

    private Input<Integer> allowSubcontractorToAdSubcontractors = Input.absent();

    private Input<Integer> deleted = Input.absent();

    private Input<Integer> id = Input.absent();

    private Input<String> createdTimeStamp = Input.absent();

    private Input<String> trueId = Input.absent();

    private Input<Integer> createdBy = Input.absent();

    private Input<Integer> companyId = Input.absent();

    private Input<Integer> client = Input.absent();

    private Input<String> madeBy = Input.absent();

    private Input<String> startDate = Input.absent();

    private Input<String> endDate = Input.absent();

    private Input<String> workBuisness = Input.absent();

    private Input<String> orgNr = Input.absent();

    private Input<String> procent = Input.absent();

    private Input<String> created = Input.absent();

    private Input<String> milePrice = Input.absent();

    private Input<String> hourWage = Input.absent();

    private Input<Integer> offertId = Input.absent();

    private Input<Integer> offerId = Input.absent();

    private Input<String> mileCost = Input.absent();

    private Input<String> privMileCost = Input.absent();

    private Input<String> socialInsurance = Input.absent();

    private Input<String> trakHalfDayPrice = Input.absent();

    private Input<String> trakDayPrice = Input.absent();

    private Input<String> trakNightPrice = Input.absent();

    private Input<String> shortMessage = Input.absent();

    private Input<String> orderNumber = Input.absent();

    private Input<String> color = Input.absent();

    private Input<Integer> typeId = Input.absent();

    private Input<String> constructionSiteNumber = Input.absent();

    private Input<String> isId06 = Input.absent();

    private Input<Integer> parentId = Input.absent();

    private Input<Integer> subcontractorRelationToProjectId = Input.absent();

    private Input<List<Integer>> defaultTodos = Input.absent();

    private Input<Boolean> validateOnHyperionMutation = Input.absent();

    /**
     * Package-private; callers outside the package use the static builder() method instead.
     */
    Builder() {
    }

    /**
     * Plain setters wrap the argument with Input.fromNullable, which marks the field defined even
     * when the argument is null, so calling establishment(null) sends an explicit null for this
     * key instead of omitting it. To leave a field out after setting it, use
     * establishmentInput(Input.absent()).
     */
    public Builder establishment(Integer establishment) {
      this.establishment = Input.fromNullable(establishment);
      return this;
    }

    public Builder status(Integer status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder forYear(String forYear) {
      this.forYear = Input.fromNullable(forYear);
      return this;
    }

    public Builder mark(String mark) {
      this.mark = Input.fromNullable(mark);
      return this;
    }

    public Builder offertSum(String offertSum) {
      this.offertSum = Input.fromNullable(offertSum);
      return this;
    }

    public Builder offertSumWork(String offertSumWork) {
      this.offertSumWork = Input.fromNullable(offertSumWork);
      return this;
    }

    public Builder invoicedInOtherSystem(String invoicedInOtherSystem) {
      this.invoicedInOtherSystem = Input.fromNullable(invoicedInOtherSystem);
      return this;
    }

    public Builder weekendHourProcent(String weekendHourProcent) {
      this.weekendHourProcent = Input.fromNullable(weekendHourProcent);
      return this;
    }

    public Builder availableForTimeReport(Integer availableForTimeReport) {
      this.availableForTimeReport = Input.fromNullable(availableForTimeReport);
      return this;
    }

    public Builder systemTypeCode(String systemTypeCode) {
      this.systemTypeCode = Input.fromNullable(systemTypeCode);
      return this;
    }

    public Builder allowSubcontractorToAdSubcontractors(
        Integer allowSubcontractorToAdSubcontractors) {
      this.allowSubcontractorToAdSubcontractors = Input.fromNullable(allowSubcontractorToAdSubcontractors);
      return this;
    }

    public Builder deleted(Integer deleted) {
      this.deleted = Input.fromNullable(deleted);
      return this;
    }

    public Builder id(Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder createdTimeStamp(String createdTimeStamp) {
      this.createdTimeStamp = Input.fromNullable(createdTimeStamp);
      return this;
    }

    public Builder trueId(String trueId) {
      this.trueId = Input.fromNullable(trueId);
      return this;
    }

    public Builder createdBy(Integer createdBy) {
      this.createdBy = Input.fromNullable(createdBy);
      return this;
    }

    public Builder companyId(Integer companyId) {
      this.companyId = Input.fromNullable(companyId);
      return this;
    }

    public Builder client(Integer client) {
      this.client = Input.fromNullable(client);
      return this;
    }

    public Builder madeBy(String madeBy) {
      this.madeBy = Input.fromNullable(madeBy);
      return this;
    }

    public Builder startDate(String startDate) {
      this.startDate = Input.fromNullable(startDate);
      return this;
    }

    public Builder endDate(String endDate) {
      this.endDate = Input.fromNullable(endDate);
      return this;
    }

    public Builder workBuisness(String workBuisness) {
      this.workBuisness = Input.fromNullable(workBuisness);
      return this;
    }

    public Builder orgNr(String orgNr) {
      this.orgNr = Input.fromNullable(orgNr);
      return this;
    }

    public Builder procent(String procent) {
      this.procent = Input.fromNullable(procent);
      return this;
    }

    public Builder created(String created) {
      this.created = Input.fromNullable(created);
      return this;
    }

    public Builder milePrice(String milePrice) {
      this.milePrice = Input.fromNullable(milePrice);
      return this;
    }

    public Builder hourWage(String hourWage) {
      this.hourWage = Input.fromNullable(hourWage);
      return this;
    }

    public Builder offertId(Integer offertId) {
      this.offertId = Input.fromNullable(offertId);
      return this;
    }

    public Builder offerId(Integer offerId) {
      this.offerId = Input.fromNullable(offerId);
      return this;
    }

    public Builder mileCost(String mileCost) {
      this.mileCost = Input.fromNullable(mileCost);
      return this;
    }

    public Builder privMileCost(String privMileCost) {
      this.privMileCost = Input.fromNullable(privMileCost);
      return this;
    }

    public Builder socialInsurance(String socialInsurance) {
      this.socialInsurance = Input.fromNullable(socialInsurance);
      return this;
    }

    public Builder trakHalfDayPrice(String trakHalfDayPrice) {
      this.trakHalfDayPrice = Input.fromNullable(trakHalfDayPrice);
      return this;
    }

    public Builder trakDayPrice(String trakDayPrice) {
      this.trakDayPrice = Input.fromNullable(trakDayPrice);
      return this;
    }

    public Builder trakNightPrice(String trakNightPrice) {
      this.trakNightPrice = Input.fromNullable(trakNightPrice);
      return this;
    }

    public Builder shortMessage(String shortMessage) {
      this.shortMessage = Input.fromNullable(shortMessage);
      return this;
    }

    public Builder orderNumber(String orderNumber) {
      this.orderNumber = Input.fromNullable(orderNumber);
      return this;
    }

    public Builder color(String color) {
      this.color = Input.fromNullable(color);
      return this;
    }

    public Builder typeId(Integer typeId) {
      this.typeId = Input.fromNullable(typeId);
      return this;
    }

    public Builder constructionSiteNumber(String constructionSiteNumber) {
      this.constructionSiteNumber = Input.fromNullable(constructionSiteNumber);
      return this;
    }

    public Builder isId06(String isId06) {
      this.isId06 = Input.fromNullable(isId06);
      return this;
    }

    public Builder parentId(Integer parentId) {
      this.parentId = Input.fromNullable(parentId);
      return this;
    }

    public Builder subcontractorRelationToProjectId(Integer subcontractorRelationToProjectId) {
      this.subcontractorRelationToProjectId = Input.fromNullable(subcontractorRelationToProjectId);
      return this;
    }

    /**
     * Stores the list reference passed in as the Input's value; null is stored as a defined null,
     * which marshal writes as a null list rather than omitting the key.
     */
    public Builder defaultTodos(List<Integer> defaultTodos) {
      this.defaultTodos = Input.fromNullable(defaultTodos);
      return this;
    }

    /**
     * Passing null here sends an explicit null for this flag; never calling either setter for it
     * omits the key.
     */
    public Builder validateOnHyperionMutation(Boolean validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Input.fromNullable(validateOnHyperionMutation);
      return this;
    }

    /**
     * The ...Input setters take the Input as given, which is the only way to set a field back to
     * absent or to pass a wrapper built elsewhere. Utils.checkNotNull rejects a null Input
     * reference with the message shown, which keeps the non-null rule the outer class relies on.
     */
    public Builder establishmentInput(Input<Integer> establishment) {
      this.establishment = Utils.checkNotNull(establishment, "establishment == null");
      return this;
    }

    public Builder statusInput(Input<Integer> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public Builder forYearInput(Input<String> forYear) {
      this.forYear = Utils.checkNotNull(forYear, "forYear == null");
      return this;
    }

    public Builder markInput(Input<String> mark) {
      this.mark = Utils.checkNotNull(mark, "mark == null");
      return this;
    }

    public Builder offertSumInput(Input<String> offertSum) {
      this.offertSum = Utils.checkNotNull(offertSum, "offertSum == null");
      return this;
    }

    public Builder offertSumWorkInput(Input<String> offertSumWork) {
      this.offertSumWork = Utils.checkNotNull(offertSumWork, "offertSumWork == null");
      return this;
    }

    public Builder invoicedInOtherSystemInput(Input<String> invoicedInOtherSystem) {
      this.invoicedInOtherSystem = Utils.checkNotNull(invoicedInOtherSystem, "invoicedInOtherSystem == null");
      return this;
    }

    public Builder weekendHourProcentInput(Input<String> weekendHourProcent) {
      this.weekendHourProcent = Utils.checkNotNull(weekendHourProcent, "weekendHourProcent == null");
      return this;
    }

    public Builder availableForTimeReportInput(Input<Integer> availableForTimeReport) {
      this.availableForTimeReport = Utils.checkNotNull(availableForTimeReport, "availableForTimeReport == null");
      return this;
    }

    public Builder systemTypeCodeInput(Input<String> systemTypeCode) {
      this.systemTypeCode = Utils.checkNotNull(systemTypeCode, "systemTypeCode == null");
      return this;
    }

    public Builder allowSubcontractorToAdSubcontractorsInput(
        Input<Integer> allowSubcontractorToAdSubcontractors) {
      this.allowSubcontractorToAdSubcontractors = Utils.checkNotNull(allowSubcontractorToAdSubcontractors, "allowSubcontractorToAdSubcontractors == null");
      return this;
    }

    public Builder deletedInput(Input<Integer> deleted) {
      this.deleted = Utils.checkNotNull(deleted, "deleted == null");
      return this;
    }

    /**
     * For example idInput(Input.absent()) after id(5) makes the built instance omit the id key,
     * while id(null) would send id as null.
     */
    public Builder idInput(Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder createdTimeStampInput(Input<String> createdTimeStamp) {
      this.createdTimeStamp = Utils.checkNotNull(createdTimeStamp, "createdTimeStamp == null");
      return this;
    }

    public Builder trueIdInput(Input<String> trueId) {
      this.trueId = Utils.checkNotNull(trueId, "trueId == null");
      return this;
    }

    public Builder createdByInput(Input<Integer> createdBy) {
      this.createdBy = Utils.checkNotNull(createdBy, "createdBy == null");
      return this;
    }

    public Builder companyIdInput(Input<Integer> companyId) {
      this.companyId = Utils.checkNotNull(companyId, "companyId == null");
      return this;
    }

    public Builder clientInput(Input<Integer> client) {
      this.client = Utils.checkNotNull(client, "client == null");
      return this;
    }

    public Builder madeByInput(Input<String> madeBy) {
      this.madeBy = Utils.checkNotNull(madeBy, "madeBy == null");
      return this;
    }

    public Builder startDateInput(Input<String> startDate) {
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      return this;
    }

    public Builder endDateInput(Input<String> endDate) {
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      return this;
    }

    public Builder workBuisnessInput(Input<String> workBuisness) {
      this.workBuisness = Utils.checkNotNull(workBuisness, "workBuisness == null");
      return this;
    }

    public Builder orgNrInput(Input<String> orgNr) {
      this.orgNr = Utils.checkNotNull(orgNr, "orgNr == null");
      return this;
    }

    public Builder procentInput(Input<String> procent) {
      this.procent = Utils.checkNotNull(procent, "procent == null");
      return this;
    }

    public Builder createdInput(Input<String> created) {
      this.created = Utils.checkNotNull(created, "created == null");
      return this;
    }

    public Builder milePriceInput(Input<String> milePrice) {
      this.milePrice = Utils.checkNotNull(milePrice, "milePrice == null");
      return this;
    }

    public Builder hourWageInput(Input<String> hourWage) {
      this.hourWage = Utils.checkNotNull(hourWage, "hourWage == null");
      return this;
    }

    public Builder offertIdInput(Input<Integer> offertId) {
      this.offertId = Utils.checkNotNull(offertId, "offertId == null");
      return this;
    }

    public Builder offerIdInput(Input<Integer> offerId) {
      this.offerId = Utils.checkNotNull(offerId, "offerId == null");
      return this;
    }

    public Builder mileCostInput(Input<String> mileCost) {
      this.mileCost = Utils.checkNotNull(mileCost, "mileCost == null");
      return this;
    }

    public Builder privMileCostInput(Input<String> privMileCost) {
      this.privMileCost = Utils.checkNotNull(privMileCost, "privMileCost == null");
      return this;
    }

    public Builder socialInsuranceInput(Input<String> socialInsurance) {
      this.socialInsurance = Utils.checkNotNull(socialInsurance, "socialInsurance == null");
      return this;
    }

    public Builder trakHalfDayPriceInput(Input<String> trakHalfDayPrice) {
      this.trakHalfDayPrice = Utils.checkNotNull(trakHalfDayPrice, "trakHalfDayPrice == null");
      return this;
    }

    public Builder trakDayPriceInput(Input<String> trakDayPrice) {
      this.trakDayPrice = Utils.checkNotNull(trakDayPrice, "trakDayPrice == null");
      return this;
    }

    public Builder trakNightPriceInput(Input<String> trakNightPrice) {
      this.trakNightPrice = Utils.checkNotNull(trakNightPrice, "trakNightPrice == null");
      return this;
    }

    public Builder shortMessageInput(Input<String> shortMessage) {
      this.shortMessage = Utils.checkNotNull(shortMessage, "shortMessage == null");
      return this;
    }

    public Builder orderNumberInput(Input<String> orderNumber) {
      this.orderNumber = Utils.checkNotNull(orderNumber, "orderNumber == null");
      return this;
    }

    public Builder colorInput(Input<String> color) {
      this.color = Utils.checkNotNull(color, "color == null");
      return this;
    }

    public Builder typeIdInput(Input<Integer> typeId) {
      this.typeId = Utils.checkNotNull(typeId, "typeId == null");
      return this;
    }

    public Builder constructionSiteNumberInput(Input<String> constructionSiteNumber) {
      this.constructionSiteNumber = Utils.checkNotNull(constructionSiteNumber, "constructionSiteNumber == null");
      return this;
    }

    public Builder isId06Input(Input<String> isId06) {
      this.isId06 = Utils.checkNotNull(isId06, "isId06 == null");
      return this;
    }

    public Builder parentIdInput(Input<Integer> parentId) {
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      return this;
    }

    public Builder subcontractorRelationToProjectIdInput(Input<Integer> subcontractorRelationToProjectId) {
      this.subcontractorRelationToProjectId = Utils.checkNotNull(subcontractorRelationToProjectId, "subcontractorRelationToProjectId == null");
      return this;
    }

    /**
     * The same rule applies to the list: Input.absent() omits defaultTodos, while an Input holding
     * null sends a null list.
     */
    public Builder defaultTodosInput(Input<List<Integer>> defaultTodos) {
      this.defaultTodos = Utils.checkNotNull(defaultTodos, "defaultTodos == null");
      return this;
    }

    /**
     * Like every other setter, this overwrites any earlier value for its field, so the most recent
     * call before build() wins.
     */
    public Builder validateOnHyperionMutationInput(Input<Boolean> validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Utils.checkNotNull(validateOnHyperionMutation, "validateOnHyperionMutation == null");
      return this;
    }

    /**
     * Creates a new instance from the current Builder fields without validating any of them, so a
     * Builder with no setter calls yields an instance whose marshal writes no keys.
     */
    public ProjectTypeHyperionMutationInput build() {
      // Arguments are passed by position in the constructor's parameter order. Many neighbours
      // share a type, for example offertId and offerId are both Input<Integer>, so a swapped pair
      // would still compile and silently move values between keys. Keep this list, the constructor
      // and the field order aligned when adding a field.
      return new ProjectTypeHyperionMutationInput(this.establishment, this.status, this.forYear, this.mark, this.offertSum, this.offertSumWork, this.invoicedInOtherSystem, this.weekendHourProcent, this.availableForTimeReport, this.systemTypeCode, this.allowSubcontractorToAdSubcontractors, this.deleted, this.id, this.createdTimeStamp, this.trueId, this.createdBy, this.companyId, this.client, this.madeBy, this.startDate, this.endDate, this.workBuisness, this.orgNr, this.procent, this.created, this.milePrice, this.hourWage, this.offertId, this.offerId, this.mileCost, this.privMileCost, this.socialInsurance, this.trakHalfDayPrice, this.trakDayPrice, this.trakNightPrice, this.shortMessage, this.orderNumber, this.color, this.typeId, this.constructionSiteNumber, this.isId06, this.parentId, this.subcontractorRelationToProjectId, this.defaultTodos, this.validateOnHyperionMutation);
    }
  }
}
